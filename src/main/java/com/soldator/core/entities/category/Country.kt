package com.soldator.core.entities.category

/**
 * A country by its name and a code; Countries pairs the name with a language code in one list and
 * with a country code in the other.
 */
data class Country(val name: String, val code: String)

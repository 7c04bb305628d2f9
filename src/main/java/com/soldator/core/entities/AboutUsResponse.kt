/*
 * Carries phone, email, url and about text together as one immutable value.
 */
package com.soldator.core.entities

data class AboutUsResponse(
    val phone: String,
    val email: String,
    val url: String,
    val about: String
)

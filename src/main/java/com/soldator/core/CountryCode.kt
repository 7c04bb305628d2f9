/*
 * Lists the four supported regions as typed enum values.
 */
package com.soldator.core

enum class CountryCode {
    SERBIA, CROATIA, SLOVENIA, SOUTH_TYROL
}

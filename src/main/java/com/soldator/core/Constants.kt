/*
 * String constants shared across the app: key strings, the names of the four supported regions,
 * their country and language codes, and relative paths of disclaimer pages. Region names are the
 * values that Countries matches against.
 */
package com.soldator.core

object Constants {
    const val PHONE_LANGUAGE = "phoneLanguage"
    const val LOCATION_KEY = "location"
    const val PARTNER_KEY = "partner"
    const val PARTNER_BENFIT = "benefit"
    const val FIRST_START = "firststart"
    const val CATEGORY_COUNTRY_CODE = "category_country_code"
    const val ALL = "all"
    const val TERMS = "Terms & Conditions"
    const val PRIVACY_POLICY = "Privacy Police"
    const val SELECTED_COUNTRY_CODE = "selectedCountryCode"
    const val SELECTED_COUNTRY = "selectedCountry"
    /**
     * Countries returns this value from every lookup that finds no match.
     */
    const val EMPTY_STRING = ""
    const val SELECTED_COUNTRY_CODE_FILTER = "selectedCountryCodeForFilter"
    const val SLOVENIA = "slovenia"
    const val SERBIA = "serbia"
    const val CROATIA = "croatia"
    const val SOUTH_TYROL = "south tyrol"
    const val COUNTRY_CODE_SI = "si"
    const val COUNTRY_CODE_RS = "rs"
    const val COUNTRY_CODE_HR = "hr"
    /**
     * South Tyrol uses the country code "it", so this value does not follow the pattern of the
     * other regions.
     */
    const val COUNTRY_CODE_ST = "it"
    /**
     * This holds the same value as COUNTRY_CODE_HR, so "hr" on its own does not show which kind of
     * code is meant.
     */
    const val CROATIAN_LANGUAGE = "hr"
    const val ENGLISH_LANGUAGE = "en"
    const val SERBIAN_LANGUAGE = "sr"
    const val SOUTH_TYROL_LANGUAGE = "de"
    const val SLOVENIAN_LANGUAGE = "sl"
    /**
     * The dollar sign is not followed by an identifier, so Kotlin keeps it as a literal character
     * in the string.
     */
    const val PRIVACY_URL = "disclaimer/2020/datenschutzerklarung_v$.html"
    const val ECOMMUNICATION_URL = "disclaimer/2020/eCommunication_v$.html"
    const val TERMS_URL = "disclaimer/2020/nutzungsbedingungen_android_v$.html"
    const val USER_SELECTED_COUNTRY = "userSelectedCountry"
}

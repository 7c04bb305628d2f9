/*
 * Converts between the four supported region names, their country codes, their language codes,
 * backend host URLs and map coordinates. The region names from Constants serve as the common key.
 * The list-based lookups scan countryList or languageList in order, and the other helpers use
 * fixed when branches. Each string lookup returns an empty string for unknown input instead of
 * failing, while getLatLngForCountry returns a default coordinate.
 */
package com.soldator.core

import com.soldator.core.entities.category.Country
import com.google.android.gms.maps.model.LatLng

object Countries {

    /**
     * Each name here is paired with a language code, not a country code, although both lists use
     * the same Country type.
     */
    val languageList: ArrayList<Country> = arrayListOf(
        Country(Constants.SERBIA, Constants.SERBIAN_LANGUAGE),
        Country(Constants.CROATIA, Constants.CROATIAN_LANGUAGE),
        Country(Constants.SLOVENIA, Constants.SLOVENIAN_LANGUAGE),
        Country(Constants.SOUTH_TYROL, Constants.SOUTH_TYROL_LANGUAGE)
    )

    val countryList: ArrayList<Country> = arrayListOf(
        Country(Constants.SERBIA, Constants.COUNTRY_CODE_RS),
        Country(Constants.CROATIA, Constants.COUNTRY_CODE_HR),
        Country(Constants.SLOVENIA, Constants.COUNTRY_CODE_SI),
        Country(Constants.SOUTH_TYROL, Constants.COUNTRY_CODE_ST)
    )

    /**
     * An empty code skips the scan. A code with no match also gives an empty string, and "it"
     * gives "south tyrol".
     */
    fun getNameFromCode(code: String): String {
        if (code.isNotEmpty()) {
            for (country in countryList) {
                if (country.code == code) {
                    return country.name
                }
            }
        }
        return Constants.EMPTY_STRING
    }

    /**
     * Gives the same results as getSelectedCountryCode, but does a linear scan over countryList
     * and does not accept null.
     */
    fun getCountryCodeFromName(country: String): String {
        if (country.isNotEmpty()) {
            for (countries in countryList) {
                if (countries.name == country) {
                    return countries.code
                }
            }
        }
        return Constants.EMPTY_STRING
    }

    fun getLanguageCodeFromName(country: String): String {
        if (country.isNotEmpty()) {
            for (countries in languageList) {
                if (countries.name == country) {
                    return countries.code
                }
            }
        }
        return Constants.EMPTY_STRING
    }

    fun mapSelectedCountryToHost(countryName: String): String {
        // The host depends on the build flavor. Only "development" picks the test URLs for
        // Slovenia and South Tyrol, while Croatia and Serbia get the same URL in every flavor.
        when (BuildConfig.FLAVOR.contentEquals("development")) {
            true -> {
                return when (countryName) {
                    Constants.CROATIA -> BuildConfig.CROATRIA_URL
                    Constants.SLOVENIA -> BuildConfig.SLOVENIA_TESTURL
                    Constants.SOUTH_TYROL -> BuildConfig.SOUTH_TYROL_TESTURL
                    Constants.SERBIA -> BuildConfig.SERBIA_URL
                    else -> Constants.EMPTY_STRING
                }
            }
            else -> {
                return when (countryName) {
                    Constants.CROATIA -> BuildConfig.CROATRIA_URL
                    Constants.SLOVENIA -> BuildConfig.SLOVENIA_URL
                    Constants.SOUTH_TYROL -> BuildConfig.SOUTH_TYROL_URL
                    Constants.SERBIA -> BuildConfig.SERBIA_URL
                    else -> Constants.EMPTY_STRING
                }
            }
        }
    }

    /**
     * A null or unknown name falls to the else branch and yields an empty string.
     */
    fun getSelectedCountryCode(selectedCountry: String?) = when (selectedCountry) {
        Constants.SLOVENIA -> Constants.COUNTRY_CODE_SI
        Constants.SOUTH_TYROL -> Constants.COUNTRY_CODE_ST
        Constants.CROATIA -> Constants.COUNTRY_CODE_HR
        Constants.SERBIA -> Constants.COUNTRY_CODE_RS
        else -> Constants.EMPTY_STRING
    }

    fun getSelectedCountryFromCode(countryCode: String) = when(countryCode) {
        Constants.COUNTRY_CODE_SI -> Constants.SLOVENIA
        Constants.COUNTRY_CODE_ST -> Constants.SOUTH_TYROL
        Constants.COUNTRY_CODE_HR -> Constants.CROATIA
        Constants.COUNTRY_CODE_RS -> Constants.SERBIA
        // The region name "south tyrol" is accepted as input too and is returned unchanged.
        Constants.SOUTH_TYROL -> Constants.SOUTH_TYROL
        else -> Constants.EMPTY_STRING
    }

    /**
     * Any unknown name, including an empty one, falls back to the fixed point (48.2, 16.35).
     */
    fun getLatLngForCountry(country: String) = when (country) {
        Constants.SLOVENIA -> LatLng(46.056947, 14.505751)
        Constants.SOUTH_TYROL -> LatLng(46.6502773, 10.2807104)
        Constants.CROATIA -> LatLng(45.815011, 15.981919)
        Constants.SERBIA -> LatLng(44.786568, 20.448922)
        else -> LatLng(48.200000, 16.350000)
    }

    /**
     * Its code "all" does not appear in countryList, so getNameFromCode("all") returns an empty
     * string.
     */
    val ALL_COUNTRIES =
        Country(name = "all countries", code = Constants.ALL)

    /**
     * Maps each name to the same host as mapSelectedCountryToHost, in both flavors.
     */
    fun getLocalUrlFromCountry(countryName: String): String {
        when (BuildConfig.FLAVOR.contentEquals("development")) {
            true -> {
                return when (countryName) {
                    Constants.CROATIA -> BuildConfig.CROATRIA_URL
                    Constants.SLOVENIA -> BuildConfig.SLOVENIA_TESTURL
                    Constants.SOUTH_TYROL -> BuildConfig.SOUTH_TYROL_TESTURL
                    Constants.SERBIA -> BuildConfig.SERBIA_URL
                    else -> Constants.EMPTY_STRING
                }
            }
            else -> {
                return when (countryName) {
                    Constants.CROATIA -> BuildConfig.CROATRIA_URL
                    Constants.SLOVENIA -> BuildConfig.SLOVENIA_URL
                    Constants.SOUTH_TYROL -> BuildConfig.SOUTH_TYROL_URL
                    Constants.SERBIA -> BuildConfig.SERBIA_URL
                    else -> Constants.EMPTY_STRING
                }
            }
        }
    }

}

package com.soldator.core.network.countries

import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage

/**
 * Facade over [Countries] and [AppStorage] for the selected country, its code,
 * the language and the country-specific base URL.
 */
class CountryResolver(
    private val appStorage: AppStorage
) {

    /** Country name as stored in [AppStorage]. */
    fun selectedCountry(): String = appStorage.getCountry()

    /** Country code derived from [selectedCountry]. */
    fun selectedCountryCode(): String = Countries.getSelectedCountryCode(selectedCountry())

    /** Language as stored in [AppStorage]. */
    fun language(): String = appStorage.getLanguage()

    /** Country-specific base URL for the currently selected country. */
    fun localUrl(): String = Countries.getLocalUrlFromCountry(selectedCountry())

    /** Same as [localUrl] but for an arbitrary [countryName]. */
    fun urlForSelectedCountry(countryName: String): String = Countries.getLocalUrlFromCountry(countryName)
}

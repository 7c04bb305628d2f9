/*
 * Reports whether the resolver's selected country equals croatia exactly, case included.
 */
package com.soldator.core.network.countries

class CroatiaSpecialCase(
    private val countryResolver: CountryResolver
) {
    fun isCroatia(): Boolean {
        return countryResolver.selectedCountry().contentEquals("croatia")

    }

}

/*
 * Implements the check by comparing the resolver's selected country, case-sensitively, with the
 * lowercase name.
 */
package com.soldator.core.network.countries

class SouthTyrolSpecialCase constructor(
    private val countryResolver: CountryResolver
) : SouthTyrolCheck {

    override fun isSouthTyrol(): Boolean {

        return countryResolver.selectedCountry().contentEquals("south tyrol")
    }

}

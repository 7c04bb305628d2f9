/*
 * Picks a MerkurApi client and portal page addresses for the country that
 * CountryResolver.selectedCountry() returns. Each client is injected lazily by Koin, with its base
 * address passed as a parameter. apiForCountry combines the country with the build flavor, while
 * the link methods depend only on the country. Every call reads the selected country again, so
 * results follow changes to it.
 */
package com.soldator.core.network.utils

import com.soldator.core.BuildConfig
import com.soldator.core.network.api.MerkurApi
import com.soldator.core.network.countries.CountryResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class MerkurApiResolver(private val countryResolver: CountryResolver) : KoinComponent {
    /**
     * Non-production clients, one per country; inject is lazy, so each is resolved on first access
     * and one that is never chosen is never created.
     */
    private val merkurCroatiaeApi: MerkurApi by inject { parametersOf("http://203.0.113.10:8181") }
    private val merkurSerbiaApi: MerkurApi by inject { parametersOf("https://203.0.113.20:8181") }
    private val merkurSloveniaApi: MerkurApi by inject { parametersOf("https://app-si.example") }
    private val merkurSouthTyrolApi: MerkurApi by inject { parametersOf("http://203.0.113.30:8445") }

    /**
     * Production clients, chosen when the flavor is "production", except the Croatia one, which is
     * returned for "croatia" in any flavor.
     */
    private val merkurCroatiaeApiProduction: MerkurApi by inject { parametersOf("https://middleware-hr.example") }
    private val merkurSerbiaProduction: MerkurApi by inject { parametersOf("https://middleware-rs.example") }
    private val merkurSloveniaProduction: MerkurApi by inject { parametersOf("https://app-si.example") }
    private val merkurSouthTyrolProduction: MerkurApi by inject { parametersOf("https://portal-it.example") }

    private val demoMerkurCroatiaApi: MerkurApi by inject { parametersOf("http://203.0.113.10:8181") }

    fun apiForCountry(): MerkurApi {
        // In the "production" flavor isProduction is true, so every branch resolves to its
        // production client.
        val flavor = BuildConfig.FLAVOR
        // contentEquals is an exact, case-sensitive match, so "production" gives true and
        // "staging" gives false.
        val isProduction = flavor.contentEquals("production")

        // Country names must match exactly; any other value, such as "Croatia" with a capital,
        // falls to the non-production Croatia client in any flavor.
        return when(countryResolver.selectedCountry()) {
            "croatia" -> merkurCroatiaeApiProduction
            "serbia" -> if (isProduction) merkurSerbiaProduction else merkurSerbiaApi
            "slovenia" -> if (isProduction) merkurSloveniaProduction else merkurSloveniaApi
            "south tyrol" -> if (isProduction) merkurSouthTyrolProduction else merkurSouthTyrolApi
            else -> merkurCroatiaeApi
        }
    }

    fun activationLink(username: String): String {
        // An unknown country yields an empty string, so callers must handle that case before
        // opening the link.
        return when(countryResolver.selectedCountry()) {
            "croatia" -> "https://portal-hr.example/pages/activate/"
            "serbia" -> "https://portal-rs.example/pages/activate/"
            "slovenia" -> "https://portal-si.example/pages/activate/"
            "south tyrol" -> "https://portal-it.example/pages/activate/"
            else -> ""
        }
    }

    fun changeUsernameLink(): String {
        return when(countryResolver.selectedCountry()) {
            "croatia" -> "https://portal-hr.example/pages/activate-username/"
            "serbia" -> "https://portal-rs.example/pages/activate-username/"
            "slovenia" -> "https://portal-si.example/pages/activate-username/"
            "south tyrol" -> "https://portal-it.example/pages/activate/"
            else -> ""
        }
    }

    /**
     * This follows the same country mapping, with an empty string for any unmatched value.
     */
    fun forgotPasswordLink(): String {
        return when(countryResolver.selectedCountry()) {
            "croatia" -> "https://portal-hr.example/pages/forgot-password-reset/"
            "serbia" -> "https://portal-rs.example/pages/forgot-password-reset/"
            "slovenia" -> "https://portal-si.example/pages/forgot-password-reset/"
            "south tyrol" -> "https://portal-it.example/pages/forgot-password-reset/"
            else -> ""
        }
    }
}

/*
 * For each country name, stores it in AppStorage and makes one middleware call through
 * MerkurApiResolver. It then checks the host in the recorded request line and the country host
 * from CountryResolver. The local server answers every request with the same availableFunctions
 * JSON, so only the addresses differ between rounds.
 */
package com.soldator.core

import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.utils.MerkurApiResolver
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The selected country picks the middleware and the country host the app talks to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CountryAddressTest {
    @After fun tearDown() { stopKoin() }

    @Test fun eachCountryReachesItsOwnMiddlewareAndCountryHost() = runBlocking {
        // The server is opened before startCore, so the soldator.server setting exists before the
        // core is created.
        LocalServer { 200 to """{"availableFunctions":{"profitSum":false,"userRegistration":true}}""" }.use { server ->
            val koin = startCore()
            val appStorage = koin.get<AppStorage>()
            val middleware = koin.get<MerkurApiResolver>()
            val countries = koin.get<CountryResolver>()
            val expected = listOf(
                Triple("croatia", "middleware-hr.example", "https://api.insurer-a.example/"),
                Triple("serbia", "middleware-rs.example", "https://api.insurer-b.example/"),
                Triple("slovenia", "app-si.example", "https://api.insurer-c.example/"),
                Triple("south tyrol", "portal-it.example", "https://mstapi.insurer-central.example/"),
                Triple("Croatia", "203.0.113.10", ""))
            // The capitalised name is a separate entry with its own middleware host and an empty
            // country host, so the lookup is case-sensitive.
            expected.forEach { (country, middlewareHost, countryHost) ->
                appStorage.setCountry(country)
                middleware.apiForCountry().availableFunctions()
                // The request list only grows, so last() is the call made in this round. The
                // country name serves as the failure message.
                assertEquals(country, "GET /$middlewareHost/merkurmiddleware/api/availableFunctions", server.requests.last())
                assertEquals(country, countryHost, countries.localUrl())
            }
        }
    }
}

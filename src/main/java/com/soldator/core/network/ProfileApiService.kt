/*
 * Asks Koin for a ProfileApi built with the selected country's base URL and posts the token
 * request through it.
 */
package com.soldator.core.network

import com.soldator.core.entities.merkur.TokenApiResponse
import com.soldator.core.network.api.ProfileApi
import com.soldator.core.network.countries.CountryResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Token requests to the selected country's host; the ProfileApi is looked up per call, so a
 * country change takes effect on the next request.
 */
class ProfileApiService(private val countryResolver: CountryResolver) : KoinComponent {

    /**
     * Outside any execute, so an HTTP or network failure reaches the caller as an exception.
     */
    suspend fun tokenRequest(): TokenApiResponse =
        get<ProfileApi> { parametersOf(countryResolver.localUrl()) }.tokenRequest()
}

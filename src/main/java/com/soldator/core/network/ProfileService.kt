/*
 * Resolves a ProfileApi for the selected country's URL at each call and passes the form fields
 * with a freshly fetched Munir token.
 */
package com.soldator.core.network

import com.soldator.core.entities.profile.ProfileDataResponse
import com.soldator.core.network.api.ProfileApi
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Saves the user's profile on the selected country's host, authorised with the app's Munir token.
 */
class ProfileService(
    private val countryResolver: CountryResolver,
    private val munirTokenManager: MunirTokenManager
) : KoinComponent {

    /**
     * Arguments go in ProfileApi.saveProfile's order after the token; nothing catches here, so a
     * failed request throws to the caller.
     */
    suspend fun saveProfile(
        deviceId: String,
        pushToken: String,
        personalId: String,
        termsAccepted: String,
        firstName: String,
        lastName: String,
        email: String
    ): ProfileDataResponse = get<ProfileApi> { parametersOf(countryResolver.localUrl()) }.saveProfile(
        munirTokenManager.getToken(), deviceId, pushToken, personalId, termsAccepted, firstName, lastName, email
    )
}

/*
 * Sends sign-up, login, token-refresh and password-reset calls to a country-specific API, running
 * each inside the inherited execute so callers get an Output. Login, refresh and reset identify
 * the client with an HTTP Basic header, while registration and reset also send links built by the
 * resolver.
 */
package com.soldator.core.repository

import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.entities.merkur.ForgotPasswordApiResponse
import com.soldator.core.entities.merkur.ForgotPasswordRequest
import com.soldator.core.entities.merkur.RegistrationRequest
import com.soldator.core.entities.merkur.TokenApiResponse
import com.soldator.core.network.api.MerkurApi
import com.soldator.core.network.utils.MerkurApiResolver
import okhttp3.Credentials
import org.koin.core.component.KoinComponent

class AuthorizationRepository(private val merkurApi: MerkurApiResolver) : BaseRepository(), KoinComponent {

    /**
     * Resolved once when the repository is built, so every later call uses the same country's API.
     */
    val service: MerkurApi = merkurApi.apiForCountry()

    suspend fun availableFunctions() = execute { service.availableFunctions() }

    suspend fun registerUser(
        username: String,
        password: String,
        email: String,
        number: String,
        contract: String,
        communicationConsent: Boolean
    ): Output<Unit> = execute {
        // The activation link is built from the username and sent with the registration.
        val activationUrl = merkurApi.activationLink(username)
        // Arguments are positional, so their order must match the RegistrationRequest constructor.
        val request = RegistrationRequest(contract, email, password, number, username, activationUrl, communicationConsent)
        service.userRegistration(request)
    }

    suspend fun loginUser(
        username: String,
        password: String
    ): Output<TokenApiResponse> {
        return execute {
            val basic = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
            // OAuth 2 password grant: exchanges the user's credentials for tokens.
            service.userLogin(basic, username, password, "password")
        }
    }

    suspend fun refreshToken(
        refreshToken: String
    ): Output<TokenApiResponse> {
        return execute {
            val basic = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
            // Refresh-token grant: trades a stored refresh token for a new TokenApiResponse.
            service.refreshToken(basic, "refresh_token", refreshToken)
        }
    }

    suspend fun forgotPassword(
        email: String
    ): Output<ForgotPasswordApiResponse> {
        return execute {
            val basic = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
            service.forgotPassword(basic, email, ForgotPasswordRequest(merkurApi.forgotPasswordLink()))
        }
    }

}

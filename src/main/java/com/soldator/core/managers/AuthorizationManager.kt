/*
 * Wraps the authorization repository so callers get simple Output results, and keeps the session
 * token in UserManagement in step with the server. Login and refresh both convert the raw token
 * response through toToken and, on success, overwrite the stored session token. tokenStillValid
 * and refresh read that stored token, so a login must have saved one before either can succeed.
 */
package com.soldator.core.managers

import android.util.Log
import com.soldator.core.Output
import com.soldator.core.getSuccess
import com.soldator.core.getError
import com.soldator.core.isSuccess
import com.soldator.core.entities.merkur.TokenApiResponse
import com.soldator.core.persistance.userdata.TokenData
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.AuthorizationRepository

class AuthorizationManager(
    private val authorizationRepository: AuthorizationRepository,
    private val userManagement: UserManagement
) {

    /**
     * Reports whether the server lists user registration as available. A missing function list or
     * a missing flag counts as false, and errors are passed through unchanged.
     */
    suspend fun checkIfRegisterWorks(): Output<Boolean> {
        return when (val availableFunctions = authorizationRepository.availableFunctions()) {
            is Output.Error -> Output.Error(availableFunctions.error)
            is Output.ErrorMessage -> Output.ErrorMessage(availableFunctions.errorString)
            is Output.Success -> {
                Output.Success(
                    availableFunctions.data.availableFunctions?.userRegistration
                        ?: false
                )
            }
        }
    }

    suspend fun registerUser(
        username: String,
        password: String,
        email: String,
        number: String,
        contract: String,
        communicationConsent: Boolean
    ): Output<Boolean> {
        // Errors keep their original cause after being printed. On success, only whether the
        // repository output counts as a success is returned, not its payload.
        return when (val registration = authorizationRepository.registerUser(
            username,
            password,
            email,
            number,
            contract,
            communicationConsent
        )) {
            is Output.Error -> {
                registration.error.printStackTrace()
                Output.Error(registration.error)
            }
            is Output.ErrorMessage -> Output.ErrorMessage(registration.errorString)
            is Output.Success -> {
                Output.Success(registration.isSuccess())
            }
        }
    }

    suspend fun loginUser(username: String, password: String): Output<TokenData> {
        return when (val loginOutput = authorizationRepository.loginUser(username, password).toToken()) {
            is Output.Error -> Output.Error(loginOutput.error)
            is Output.ErrorMessage -> Output.ErrorMessage(loginOutput.errorString)
            is Output.Success -> {
                // The token is saved before it is returned, so later tokenStillValid, refresh and
                // TokenManager calls read it from UserManagement rather than from this result.
                userManagement.saveSessionToken(loginOutput.data)
                Output.Success(loginOutput.data)
            }
        }
    }

    /**
     * Treats expiresIn as an absolute time in epoch milliseconds. A token expiring 1000 ms from
     * now is valid, one expiring exactly now is not, and no stored token means not valid.
     */
    fun tokenStillValid(): Boolean {
        val sessionToken = userManagement.getSessionToken()
        sessionToken?.let {
            Log.d("AUTHORIZATIONTEST", "tokenStillValid calculation")
            Log.d("AUTHORIZATIONTEST", "tokenStillValid expiresIn ${it.expiresIn}")
            Log.d("AUTHORIZATIONTEST", "tokenStillValid current ${System.currentTimeMillis()}")
            Log.d("AUTHORIZATIONTEST",
                "tokenStillValid diff${(it.expiresIn > System.currentTimeMillis())}")
            return (it.expiresIn > System.currentTimeMillis())
        }
        return false
    }

    /**
     * Exchanges the stored refresh token for a new token and stores it. It returns false without
     * calling the repository when no token is stored, and on any failure it leaves the old token
     * in place.
     */
    suspend fun refresh(): Boolean {
        Log.d("AUTHORIZATIONTEST", "refresh")
        userManagement.getSessionToken()?.let {
            Log.d("AUTHORIZATIONTEST", "getSessionToken")
            return when (val tokenOutput = authorizationRepository.refreshToken(it.refreshToken).toToken()) {
                is Output.Error -> {
                    Log.d("AUTHORIZATIONTEST", "refreshToken Error")
                    tokenOutput.error.printStackTrace()
                    false
                }
                is Output.ErrorMessage -> {
                    Log.d("AUTHORIZATIONTEST", "refreshToken ErrorMessage: " +tokenOutput.errorString)
                    false
                }
                is Output.Success -> {
                    Log.d("AUTHORIZATIONTEST", "refreshToken Success")
                    userManagement.saveSessionToken(tokenOutput.data)
                    true
                }
            }
        }
        return false

    }

    /**
     * Any non-success output, including an error message, becomes Output.Error built from
     * getError. As a result, loginUser and refresh only ever receive Success or Error from here.
     */
    fun Output<TokenApiResponse>.toToken(): Output<TokenData> {
        return if (this.isSuccess()) {
            Output.Success(TokenData(this.getSuccess()))
        } else {
            Output.Error(getError())
        }
    }
}

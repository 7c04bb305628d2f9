/*
 * Obtains an access token from the profile API, keeps it with an expiry time in user storage, and
 * returns it as a Bearer header value, requesting a new token once the stored one has expired.
 */
package com.soldator.core.network.utils.munir_token

import com.soldator.core.network.ProfileApiService
import com.soldator.core.persistance.userdata.MunirToken
import com.soldator.core.persistance.userdata.UserStorage

class MunirTokenManager(private val profileApiService: ProfileApiService, private val userStorage: UserStorage) {


    suspend fun authorizeWithMunir() {
        val response = profileApiService.tokenRequest()
        userStorage.saveMunirToken(MunirToken(response.accessToken, System.currentTimeMillis() + response.expiresIn, response.refreshToken))
    }


    suspend fun getToken() : String {
        // With no stored token, no request is made and the literal text Bearer null comes back.
        val munirToken = userStorage.getMunirToken() ?: return "Bearer null"
        val currentTime = System.currentTimeMillis()
        if (munirToken.expiration > currentTime) {
            //not expired
            return "Bearer ${munirToken.authToken}"
        } else {
            // authorize again
            authorizeWithMunir()
            return "Bearer ${userStorage.getMunirToken()?.authToken}"
        }
    }
}

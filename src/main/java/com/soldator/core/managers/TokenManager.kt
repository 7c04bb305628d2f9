/*
 * Supplies a Bearer authorization header value by escalating from the cached session token to
 * AuthorizationManager refresh and login. Each of those steps stores any new token in the shared
 * UserManagement, and this class then reads it back.
 */
package com.soldator.core.managers

import android.util.Log
import com.soldator.core.isSuccess
import com.soldator.core.persistance.userdata.UserManagement

class TokenManager(
    private val authorizationManager: AuthorizationManager,
    private val userManagement: UserManagement
) {

    // Uses the stored token if still valid, otherwise tries a refresh and then a fresh login
    // with the stored credentials; returns an empty string when all of these fail.
    suspend fun getAuthorizationToken(): String {
        Log.d("AUTHORIZATIONTEST", "getAuthorizationToken")
        if(authorizationManager.tokenStillValid()) {
            Log.d("AUTHORIZATIONTEST", "tokenStillValid")
            return "Bearer ${userManagement.getSessionToken()?.accessToken}"
        }

        Log.d("AUTHORIZATIONTEST", "attepmtRefresh")
        if (authorizationManager.refresh()) {
            Log.d("AUTHORIZATIONTEST", "attepmtRefresh true")
            return "Bearer ${userManagement.getSessionToken()?.accessToken}"
        }

        Log.d("AUTHORIZATIONTEST", "attepmtRefresh false")

        // Both stored credentials must be non-empty before a login is tried. These checks are what
        // make the non-null assertions below hold.
        if (userManagement.getUsername().isNullOrEmpty()) {
            return ""
        }

        if (userManagement.getPassword().isNullOrEmpty()) {
            return ""
        }

        Log.d("AUTHORIZATIONTEST", "loginUser")

        if (authorizationManager.loginUser(
                userManagement.getUsername()!!,
                userManagement.getPassword()!!
            ).isSuccess()) {
            Log.d("AUTHORIZATIONTEST", "loginUser isSuccess")
            // loginUser has already saved the new token, so it is read back from UserManagement
            // here.
            return "Bearer ${userManagement.getSessionToken()?.accessToken}"
        }

        return ""
    }
}

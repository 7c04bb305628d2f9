/*
 * Stores tokens directly in UserStorage with a chosen expiry and asks the managers for an
 * authorization header. It uses LocalServer to check whether a request was made. A token that is
 * still valid comes back as "Bearer " plus its value, with no request. An expired token triggers
 * one token request, and the reply is stored with an expiry computed from expires_in. The second
 * test also checks that a refused refresh gives an empty token until credentials are stored.
 */
package com.soldator.core

import com.soldator.core.managers.TokenManager
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.MunirToken
import com.soldator.core.persistance.userdata.TokenData
import com.soldator.core.persistance.userdata.UserStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stored tokens are used until they expire, then renewed: the app's Munir token and the middleware session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenExpiryTest {
    @After fun tearDown() { stopKoin() }

    @Test fun munirTokenIsKeptUntilItExpiresThenRequestedAgain() = runBlocking {
        // Adding expires_in of 60000 as milliseconds puts the new expiry one minute ahead.
        LocalServer { 200 to """{"access_token":"fresh","expires_in":60000,"refresh_token":"r2"}""" }.use { server ->
            val koin = startCore()
            koin.get<AppStorage>().setCountry("croatia")
            val storage = koin.get<UserStorage>()
            val manager = koin.get<MunirTokenManager>()

            // The expiry is one minute ahead, so the stored token is used as it is.
            storage.saveMunirToken(MunirToken("stored", System.currentTimeMillis() + 60_000, "r1"))
            assertEquals("Bearer stored", manager.getToken())
            assertTrue(server.requests.isEmpty())

            // An expiry one millisecond in the past already counts as expired.
            storage.saveMunirToken(MunirToken("stored", System.currentTimeMillis() - 1, "r1"))
            assertEquals("Bearer fresh", manager.getToken())
            assertEquals(listOf("POST /api.insurer-a.example/api/token"), server.requests)
            // expires_in is in milliseconds
            val expiration = storage.getMunirToken()!!.expiration - System.currentTimeMillis()
            // The window allows for the time between storing and reading the token.
            assertTrue(expiration in 50_000..60_000)
        }
    }

    @Test fun sessionTokenIsRefreshedWhenExpiredAndLoggedInAnewWhenRefreshIsRefused() = runBlocking {
        var refreshAccepted = true
        // The grant type and username arrive in the query of the recorded request line, so
        // substring checks route the replies. Once refreshAccepted is false, every refresh gets
        // 401, and any token after that can come only from a password grant.
        LocalServer { request ->
            when {
                "grant_type=refresh_token" in request && !refreshAccepted -> 401 to """{"error":"invalid_grant"}"""
                "grant_type=refresh_token" in request -> 200 to token("refreshed")
                "grant_type=password" in request && "username=ana" in request -> 200 to token("logged-in")
                else -> 400 to "{}"
            }
        }.use { server ->
            val koin = startCore()
            koin.get<AppStorage>().setCountry("croatia")
            val storage = koin.get<UserStorage>()
            val manager = koin.get<TokenManager>()

            storage.saveSessionToken(TokenData("valid", System.currentTimeMillis() + 60_000, "r1", "read", "bearer"))
            assertEquals("Bearer valid", manager.getAuthorizationToken())
            assertTrue(server.requests.isEmpty())

            storage.saveSessionToken(TokenData("old", System.currentTimeMillis() - 1, "r1", "read", "bearer"))
            assertEquals("Bearer refreshed", manager.getAuthorizationToken())
            // The refresh goes to the middleware host's OAuth token path, with its parameters in
            // the query. With 300 seconds stored as the end instant, the expiry is 300_000 ms
            // ahead, inside the checked window.
            assertTrue(server.requests.single().startsWith("POST /middleware-hr.example/merkurmiddleware/oauth/token?"))
            // expires_in is in seconds and is stored as the instant it ends
            assertTrue(storage.getSessionToken()!!.expiresIn - System.currentTimeMillis() in 290_000..300_000)

            // From here on, the server answers every refresh with 401 invalid_grant.
            refreshAccepted = false
            storage.saveSessionToken(TokenData("old", System.currentTimeMillis() - 1, "r1", "read", "bearer"))
            // With the refresh refused and no stored credentials, the manager returns an empty
            // string instead of a header.
            assertEquals("", manager.getAuthorizationToken())
            storage.saveUsername("ana")
            storage.savePassword("secret")
            // With credentials stored, the password grant supplies the token even though refresh
            // is still refused.
            assertEquals("Bearer logged-in", manager.getAuthorizationToken())
        }
    }

    /**
     * The expires_in value of 300 is read as seconds.
     */
    private fun token(access: String) =
        """{"access_token":"$access","expires_in":300,"refresh_token":"r2","scope":"read","token_type":"bearer"}"""
}

/*
 * Logs in against InsurerStubServer through the core's AuthorizationManager and reads partner info
 * through MerkurRepository. It then waits past the token lifetime to see the session token renewed
 * on the next call. The stub's address reaches the core through the soldator.server setting, which
 * is set before startCore.
 */
package com.soldator.core

import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.MerkurRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.InsurerStubServer

/** The app's session (AuthorizationManager, TokenManager, MerkurRepository) against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionAgainstStubServerTest {
    /**
     * The server starts on port 0 when the test instance is built, so each test gets its own
     * server on a free port.
     */
    private val server = InsurerStubServer().apply { start(0) }

    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    @Test fun wrongPasswordIsRefusedAndAnExpiredTokenIsRefreshed() = runBlocking {
        System.setProperty("soldator.server", server.baseUrl())
        // A one-second lifetime lets the test outlive the token with a short sleep.
        server.setTokenLifetimeSeconds(1)
        val koin = startCore()
        koin.get<AppStorage>().setCountry(Constants.CROATIA)
        val authorization = koin.get<AuthorizationManager>()
        val merkur = koin.get<MerkurRepository>()

        assertTrue(authorization.loginUser("ana.primjer@example.hr", "wrong") is Output.Error)
        assertTrue(authorization.loginUser("ana.primjer@example.hr", "Primjer#2024") is Output.Success)
        val partner = merkur.partnerInfo()
        assertEquals("Ana", (partner as Output.Success).data.firstName)

        val first = koin.get<UserManagement>().getSessionToken()!!.accessToken
        // 1200 ms is past the one-second lifetime, so the stored access token has expired.
        Thread.sleep(1200)
        assertTrue(merkur.partnerInfo() is Output.Success)
        // A new access token after a successful call shows that the renewal happened inside
        // partnerInfo.
        assertNotEquals(first, koin.get<UserManagement>().getSessionToken()!!.accessToken)
    }
}

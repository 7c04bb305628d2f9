package mm.com.merkurworld.soldator

import com.soldator.core.persistance.userdata.UserStorage
import mm.com.merkurworld.soldator.ui.MainContentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubserver.InsurerStubServer

/** Sign-in and registration from AuthActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AuthFlowTest {
    private val server = InsurerStubServer()

    @Before fun setUp() {
        server.start(0)
        System.setProperty("soldator.server", server.baseUrl())
    }

    @After fun tearDown() {
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    @Test fun passwordLoginWithTermsEntersTheApp() {
        val main = signIn()
        assertEquals(MainContentActivity::class.java.name, main.component?.className)
        val storage = GlobalContext.get().get<UserStorage>()
        assertTrue(storage.isTSaccepted())
        assertEquals("4", storage.getTermsAcceptedVersion())
    }
}

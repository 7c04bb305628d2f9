/*
 * Shared helpers for the host tests. startApp brings up the application, and with it Koin, and
 * returns the container. storeDocuments puts app documents into AppStorage in the parsed form the
 * app keeps.
 */
package mm.com.merkurworld.soldator

import com.google.gson.Gson
import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.persistance.appdata.AppStorage
import org.junit.Assert.assertTrue
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import stubs.keystore.AndroidKeyStoreProvider

/**
 * The host's part (the keystore stand-in), then the real MerkurApplication from the manifest, which
 * starts Koin. Test classes using it carry @LazyApplication(LazyLoad.ON), so the application is
 * created here, after the keystore; they stop Koin after each test.
 */
fun startApp(): Koin {
    AndroidKeyStoreProvider.install()
    // Confirms that the manifest's application class is the one that started, so GlobalContext
    // holds the Koin it set up.
    assertTrue(RuntimeEnvironment.getApplication() is MerkurApplication)
    return GlobalContext.get()
}

/** Stores app documents as DataSync would after downloading them. */
fun AppStorage.storeDocuments(tcVersion: String = "1", ppVersion: String = "1", disableLifestyle: Boolean = false) =
    saveAppDocuments(Gson().fromJson(
        """{"android_tc_version":"$tcVersion","pp_version":"$ppVersion","disableLifestyle":$disableLifestyle,
           "whatsnew_version":"0","mobileVersions":{"android":"1","iOS":"1"}}""",
        AppDocumentsPresponse::class.java))

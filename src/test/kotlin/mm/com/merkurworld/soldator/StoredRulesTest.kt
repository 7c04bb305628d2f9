/*
 * Checks rules that depend only on stored values. ConditionsManager compares accepted terms and
 * privacy versions with the stored app documents. DataSync decides from the last timestamp and the
 * refresh interval whether partners are due. Values are written straight into storage, and Koin
 * restarts for each test.
 */
package mm.com.merkurworld.soldator

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.synchronization.DataSync
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The rules that rest on what the app stores: accepted terms and privacy versions, the partner refresh. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoredRulesTest {
    private lateinit var koin: Koin
    /**
     * Getters rather than fields, so they always resolve from the Koin started for the current
     * test.
     */
    private val appStorage get() = koin.get<AppStorage>()
    private val userStorage get() = koin.get<UserStorage>()

    @Before fun setUp() { koin = startApp() }
    @After fun tearDown() { stopKoin() }

    @Test fun termsAndPrivacyCountAsChangedOnlyAgainstAnAcceptedOlderVersion() {
        val conditions = koin.get<ConditionsManager>()
        userStorage.acceptTerms("1")
        userStorage.acceptPP("1")
        // Without downloaded documents nothing counts as changed.
        assertFalse(conditions.checkTCChanged())
        assertFalse(conditions.checkIfTTOrPPChanged())

        appStorage.storeDocuments(tcVersion = "2", ppVersion = "1")
        // Accepted "1" against documents at "2" counts as changed; privacy stays at "1" on both
        // sides.
        assertTrue(conditions.checkTCChanged())
        assertFalse(conditions.tcAccepted())
        // The accepted version stays, so the change is reported until the new terms are accepted.
        assertTrue(conditions.checkTCChanged())
        // The test expects no change and accepted terms afterwards, so the manager's acceptTerms
        // must bring the stored version level with the documents.
        conditions.acceptTerms()
        assertFalse(conditions.checkTCChanged())
        assertTrue(conditions.tcAccepted())

        // A new privacy policy alone resets only the privacy acceptance.
        appStorage.storeDocuments(tcVersion = "2", ppVersion = "2")
        assertTrue(conditions.checkIfTTOrPPChanged())
        assertFalse(conditions.ppAccepted())
        assertTrue(conditions.tcAccepted())

        // Terms never accepted are not a change.
        userStorage.clearAllData()
        assertFalse(conditions.checkTCChanged())
    }

    @Test fun partnersAreDueForRefreshOnceTheStoredIntervalHasPassed() {
        val sync = koin.get<DataSync>()
        val now = System.currentTimeMillis()
        val minute = 60_000L
        // The default interval is twelve hours.
        appStorage.putTimeStamp(now - 11 * 60 * minute)
        assertFalse(sync.isTimestampPassed())
        appStorage.putTimeStamp(now - 13 * 60 * minute)
        assertTrue(sync.isTimestampPassed())

        // The interval is a number followed by a unit letter. "30m" is 30 minutes, so a timestamp
        // 31 minutes old is due.
        appStorage.setPartnerRefresh("30m")
        appStorage.putTimeStamp(now - 31 * minute)
        assertTrue(sync.isTimestampPassed())
        appStorage.setPartnerRefresh("45s")
        // With "45s", a timestamp 30 seconds old is not due yet.
        appStorage.putTimeStamp(now - minute / 2)
        assertFalse(sync.isTimestampPassed())

        // The test expects this to record the present time, so even a one-second interval has not
        // passed at the check that follows.
        sync.lastDownloadTimeStamp()
        appStorage.setPartnerRefresh("1s")
        assertFalse(sync.isTimestampPassed())
    }
}

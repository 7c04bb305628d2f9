/*
 * Provides a thin layer over AppStorage for app settings. Every call goes straight to storage,
 * with no caching. Missing app documents read as a feature being off.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.persistance.appdata.AppStorage

class AppConfigurationManager(
    private val appStorage: AppStorage,
) {

    fun isBiometricEnbled(): Boolean = appStorage.getBiometric()

    /**
     * This is false both when no app documents are stored and when they contain no topwidget.
     */
    fun shouldShowTopWidget(): Boolean = appStorage.getAppDocuments()?.topwidget != null

    fun topWidget(): AppDocumentsPresponse.Info? = appStorage.getAppDocuments()?.topwidget

    /**
     * A missing document or flag means lifestyle stays enabled.
     */
    fun lifestyleDisabled(): Boolean = appStorage.getAppDocuments()?.disableLifestyle ?: false

    fun userLogInForFirstTime() {
        appStorage.userIsLoggingForFirstTime()
    }

    fun isFirstTimeUserLoggedIn() = appStorage.userHasLogInForFirstTime()

    fun shouldLock(): Boolean = appStorage.shouldLock()

    fun resetLock(){
        appStorage.setAppLock(false)
    }
}

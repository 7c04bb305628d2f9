/*
 * Decides what the splash screen shows next and publishes each decision as one SplashUIState
 * through splashStates. startSync first checks for a stored country. Without one it asks for a
 * country; with one it authorizes through the token manager and then signals login. Separately,
 * dataSyncObserve listens to the sync state stream, and once application documents arrive it
 * checks, in order, a required version, an alert and changed terms before letting the user in.
 * Sync errors and failed authorization both go to checkErrorTypeAndSendData, while most reads and
 * writes go through the shared AppStorage.
 */
package mm.com.merkurworld.soldator.ui.splash

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.utils.NoInternetException
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.tracking.EventSender
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.notifications.push.PushManager
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.BaseViewModel
import java.io.IOException
import androidx.lifecycle.LifecycleObserver

class SplashViewModel(private val appStorage: AppStorage,
                      private val pushManager: PushManager,
                      private val countryResolver: CountryResolver,
                      private val dataSync: DataSync,
                      private val ppttChecker: ConditionsManager,
                      private val munirTokenManager: MunirTokenManager) : BaseViewModel(), LifecycleObserver {

    /**
     * Each value is one screen decision; the data classes carry text already chosen for the
     * current language, and the objects carry none.
     */
    sealed class SplashUIState {
        data class ForceUpdate(val title: String, val message: String) : SplashUIState()
        data class AlertInfo(val title: String, val message: String) : SplashUIState()

        object TCChanged : SplashUIState()
        object EnterApp : SplashUIState()
        object SelectCountry : SplashUIState()
        object ErrorDialog : SplashUIState()

        object None : SplashUIState()

        object LoginToMunir: SplashUIState()
    }

    /**
     * Starts at None; because a StateFlow drops a value equal to its current one, setting the same
     * object again (for example EnterApp from both AppDocDownloaded and LifestyleUpdated) does not
     * notify collectors a second time.
     */
    private val _splashStates = MutableStateFlow<SplashUIState>(SplashUIState.None)
    val splashStates: StateFlow<SplashUIState> = _splashStates

    private fun onStartLogin() {
        viewModelScope.launch {
            // LoginToMunir is emitted only after authorizeWithMunir() returns without throwing; an
            // unreachable server shows the no-internet dialog instead of ending the app.
            try {
                munirTokenManager.authorizeWithMunir()
            } catch (e: IOException) {
                checkErrorTypeAndSendData(NoInternetException(e.message))
                return@launch
            }
            _splashStates.value = SplashUIState.LoginToMunir
        }
    }
    fun resetTopWidgetShown() {
        appStorage.putTopWidgetShown(false)
    }

    /**
     * Each call launches another collector in viewModelScope that runs until the ViewModel is
     * cleared, so calling it more than once handles every sync state more than once.
     */
    fun dataSyncObserve() {
        viewModelScope.launch {
            dataSync.syncState.collect {
                when (it) {
                    DataSync.DataSyncState.AppDocDownloaded -> {
                        Log.d("LOGGINIT", "AppDocDownloaded")

                        //Time to check update and alert
                        if (forceUpdate()) {
                            // Title and message use the English fields when the stored language is
                            // "en" and the other fields otherwise; if mobileVersions is null, no
                            // state is emitted here.
                            updateDialog()?.let { updateCodes ->
                                val title = if (isEnglishSelected()) updateCodes.title_en else updateCodes.title
                                val message = if (isEnglishSelected()) updateCodes.description_en else updateCodes.description
                                _splashStates.value = SplashUIState.ForceUpdate(title, message)
                            }
                        } else {
                            if (getAlertInfo() != null) {
                                getAlertInfo()?.let { info ->
                                    val title = info.title ?: info.titleEn
                                    val msg = info.description ?: info.descriptionEn
                                    _splashStates.value = SplashUIState.AlertInfo(title, msg)
                                }

                            } else {
                                // With no required update and no alert, the terms check decides
                                // between TCChanged and EnterApp.
                                checkAndEnterApp()
                            }
                        }
                    }
                    is DataSync.DataSyncState.SyncError -> {
                        checkErrorTypeAndSendData(it.error)
                    }
                    DataSync.DataSyncState.LifestyleUpdated -> {
                        Log.d("LOGGINIT", "LifestyleUpdated")
                        checkAndEnterApp()
                    }
                    DataSync.DataSyncState.None -> {

                    }
                }
            }
        }
    }

    /**
     * Changed terms take priority: when checkTCChanged() is true, the open event is not logged and
     * EnterApp is not emitted.
     */
    internal fun checkAndEnterApp() {
        if (ppttChecker.checkTCChanged()) {
            _splashStates.value = SplashUIState.TCChanged
        } else {
            logAppOpen()
            _splashStates.value = SplashUIState.EnterApp
        }
    }

    /**
     * Only returning users are counted, so no APPLICATION_OPEN event is sent while isFirstStart()
     * is true; an IOException from sending is printed and otherwise ignored.
     */
    private fun logAppOpen() {
        viewModelScope.launch {
            try {
                if (!isFirstStart()) {
                    // The splash closes right after this, which cancels its scope; the event is
                    // sent even so.
                    withContext(NonCancellable) { eventSender.logEvent(EventSender.APPLICATION_OPEN) }
                }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Any non-empty country string counts as selected, and an empty one means no country has been
     * chosen yet.
     */
    fun countrySelected(): Boolean {
        return countryResolver.selectedCountry().length > 0
    }

    /**
     * Marks the first start and creates the install ID in storage; logAppOpen reads the same
     * first-start state through isFirstStart().
     */
    fun onFirstStart() {
        appStorage.putFirstStart()

        appStorage.generateInstallID()
    }

    private fun getAlertInfo(): AppDocumentsPresponse.Info? {
        return appStorage.getAppDocuments()?.alertInfo
    }

    /**
     * The match is exact and case-sensitive, so "EN" or "en-US" count as not English.
     */
    fun isEnglishSelected(): Boolean {
        val currentLang = appStorage.getLanguage()
        return currentLang.contentEquals("en")
    }

    private fun forceUpdate(): Boolean {
        val appDocuments = appStorage.getAppDocuments()
        // Version code of this build, compared with the required Android version
        val currentVersion = 12512
        // For example, a required Android version of "12600" gives 12512 < 12600, so an update is
        // forced; "12512" or lower does not force one, and neither does missing stored documents.
        return appDocuments != null && currentVersion < appDocuments.mobileVersions.android.toInt()
    }

    /**
     * Reads the documents from storage again rather than reusing the copy read in forceUpdate.
     */
    fun updateDialog(): AppDocumentsPresponse.MobileVersions? {
        val appDocuments = appStorage.getAppDocuments()
        return appDocuments?.mobileVersions
    }

    fun savePushToken(token: String) {
        appStorage.savePushToken(token)
    }

    fun managePush(intent: Intent) {
        pushManager.managePush(intent)
    }

    fun saveGeneratedID(toString: String) {
        appStorage.generateNewDeviceID(toString)
    }

    fun isFirstStart() = appStorage.isFirstStart()

    /**
     * Entry point of the splash flow: with a stored country it authorizes, and otherwise it only
     * emits SelectCountry.
     */
    fun startSync() {
        if (countrySelected()) {
            onStartLogin()
        } else {
            _splashStates.value = SplashUIState.SelectCountry
        }
    }

    /**
     * Only starts the download; its outcome arrives through syncState and is acted on only by the
     * collector started in dataSyncObserve.
     */
    fun downloadAppDocs() {
        dataSync.downloadApplicationDocuments()
    }






}

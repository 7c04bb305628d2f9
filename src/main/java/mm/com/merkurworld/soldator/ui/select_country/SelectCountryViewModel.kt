/*
 * Drives a country-selection screen from lifecycle callbacks, a data-sync state flow and explicit
 * calls, publishing each outcome through uiState. On resume it reads the stored country flag and
 * emits CountrySelected or InitList, and on start it attaches one collector to the sync state.
 * syncDocuments turns loading on and starts the download. The collector then loads lifestyle data
 * once documents arrive and emits GoNext when lifestyle is updated. setLanguage stores the chosen
 * country, and authorizeOnMunir emits AuthorizedOnMunir only after authorization succeeds.
 */
package mm.com.merkurworld.soldator.ui.select_country

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.soldator.core.network.utils.NoInternetException
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.tracking.EventSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.synchronization.DataSync.DataSyncState
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.ui.custom.CountryData
import mm.com.merkurworld.soldator.utils.Event

class SelectCountryViewModel(
    private val appStorage: AppStorage,
    private val userManagment: UserManagement,
    private val dataSync: DataSync,
    private val munirTokenManager: MunirTokenManager
) : BaseViewModel(), LifecycleObserver {


    /**
     * Steps the screen reacts to; None is the starting value, so observers see nothing actionable
     * until a lifecycle or sync step sets a state.
     */
    sealed class LatestActivityUiState {
        object AuthorizedOnMunir : LatestActivityUiState()
        object CountrySelected : LatestActivityUiState()
        object InitList : LatestActivityUiState()
        object GoNext : LatestActivityUiState()
        object None : LatestActivityUiState()
    }

    private val _uiState = MutableStateFlow<LatestActivityUiState> (LatestActivityUiState.None)
    val uiState: StateFlow<LatestActivityUiState> = _uiState

    /**
     * Handle of the sync-state collector, kept so repeated starts can tell whether one is still
     * running.
     */
    private var dataSyncJob: Job? = null

    /**
     * Checked again on every resume, so once setLanguage has stored the flag, the next resume
     * emits CountrySelected instead of InitList.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun userSelectedCountry() {
        if (userDidSelectedCountry()) {
            _uiState.value = LatestActivityUiState.CountrySelected
        } else {
            _uiState.value = LatestActivityUiState.InitList
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun dataSyncObserve(){
        // Runs on every ON_START, but only one collector is kept in viewModelScope at a time.
        if (dataSyncJob?.isActive == true) return
        dataSyncJob = viewModelScope.launch {

            dataSync.syncState.collect {
                // Each state starts the next step: downloaded documents trigger the lifestyle
                // load, and LifestyleUpdated ends the loading begun in syncDocuments and moves on.
                if(it is DataSyncState.AppDocDownloaded){
                    dataSync.loadDataForLifeStyle()
                }else if(it is DataSyncState.SyncError){
                    checkErrorTypeAndSendData(it.error)
                }else if(it is DataSyncState.LifestyleUpdated){
                    _loading.value = Event(false)
                    _uiState.value = LatestActivityUiState.GoNext
                }else if(it is DataSyncState.None){

                }

            }


        }
    }

    fun authorizeOnMunir() {
        viewModelScope.launch {
            // Set only after authorizeWithMunir returns; an unreachable server shows the
            // no-internet dialog and the state stays unchanged.
            try {
                munirTokenManager.authorizeWithMunir()
            } catch (e: IOException) {
                checkErrorTypeAndSendData(NoInternetException(e.message))
                return@launch
            }
            _uiState.value = LatestActivityUiState.AuthorizedOnMunir
        }
    }

    fun syncDocuments() {
        // Loading is cleared only by the collector on LifestyleUpdated, so it stays on unless
        // dataSyncObserve is collecting; the SyncError branch does not clear it here.
        _loading.value = Event(true)
        dataSync.downloadApplicationDocuments()
    }

    private fun userDidSelectedCountry() = appStorage.isUserSelectedCountry()

    fun setLanguage(country: CountryData) {
        // The with block brings CountriesConstants members into scope so these properties can be
        // read on CountryData.
        val languageCode = with(CountriesConstants) { country.languageCode }
        appStorage.saveLanguage(languageCode)
        appStorage.setCountry(with(CountriesConstants) { country.country })
        appStorage.setCountryCode(with(CountriesConstants) { country.countryCode })
        // The flag is set last, after language, country and country code are saved.
        appStorage.userSelectedCountry()
    }

    fun logAppOpen() {
        viewModelScope.launch {
            // An IOException while logging is only printed, so the open event is lost but the
            // coroutine finishes normally.
            try {
                eventSender.logEvent(EventSender.APPLICATION_OPEN)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


}

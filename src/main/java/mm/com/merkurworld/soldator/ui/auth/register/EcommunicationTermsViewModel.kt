/*
 * Holds the state of the eCommunication terms screen in a StateFlow that moves between None, a
 * prepared document URL and an accept-enabled state. Once registered as a lifecycle observer, each
 * resume rebuilds the URL from the stored country and current version. enableAccept and
 * nextScreenRedirection then move the state on.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class EcommunicationTermsViewModel(
        private val appStorage: AppStorage,
        private val conditionsManager: ConditionsManager
) : BaseViewModel(), LifecycleObserver {
    /**
     * StateFlow drops a value equal to the current one. While the state is still UrlPrepared, a
     * resume that yields the same URL gives collectors nothing new.
     */
    private val _uiState = MutableStateFlow<EcommTermsUIState>(EcommTermsUIState.None)
    val uiState: StateFlow<EcommTermsUIState> = _uiState

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUrlForCountry() {
        val currentVersion = conditionsManager.currentEcommucationVersion()
        val country = getCountry()
        _uiState.value = EcommTermsUIState.UrlPrepared(
                if (country.isNotEmpty()) {
                    // The "$" in the path is replaced with the current version
                    Countries.mapSelectedCountryToHost(country) + "disclaimer/2020/eCommunication_v\$.html".replace("\$", currentVersion ?: "")
                } else {
                    ""
                }
        )
    }

    fun getCountry() = appStorage.getCountry()

    fun enableAccept() {
        _uiState.value = EcommTermsUIState.EnableAccept
    }

    fun nextScreenRedirection() {
        // Resetting to None lets a later equal state emit again.
        _uiState.value = EcommTermsUIState.None
    }

    sealed class EcommTermsUIState {
        object None : EcommTermsUIState()
        data class UrlPrepared(val url: String): EcommTermsUIState()
        object EnableAccept : EcommTermsUIState()

    }
}

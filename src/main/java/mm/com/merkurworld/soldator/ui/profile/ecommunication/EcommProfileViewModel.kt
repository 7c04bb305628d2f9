/*
 * Builds the address of the eCommunication disclaimer page for the stored country and publishes it
 * through uiState, together with the accept and reset states. As a LifecycleObserver,
 * loadUrlForCountry runs on every resume of whichever lifecycle it is registered with. The view
 * calls enableAccept to move to EnableAccept and nextScreenRedirection to return to None.
 */
package mm.com.merkurworld.soldator.ui.profile.ecommunication

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class EcommProfileViewModel(
    private val appStorage: AppStorage,
    private val conditionsManager: ConditionsManager

) : BaseViewModel(), LifecycleObserver {
    private val _uiState =
        MutableStateFlow<EcommDialogUIState>(EcommDialogUIState.None)
    val uiState: StateFlow<EcommDialogUIState> = _uiState

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUrlForCountry() {
        val ecommVersion = conditionsManager.currentEcommucationVersion()
        val country = getCountry()
        // The host comes from the stored country, and the template's literal $ is replaced with
        // the conditions version. For example, version "3" gives host +
        // "disclaimer/2020/eCommunication_v3.html", a null version gives "eCommunication_v.html",
        // and an empty country gives an empty URL.
        val url = if (country.isNotEmpty())
            Countries.mapSelectedCountryToHost(country)
                .plus(
                    "disclaimer/2020/eCommunication_v\$.html"
                        .replace("$", ecommVersion ?: "")
                ) else ""
        _uiState.value = EcommDialogUIState.UrlPrepared(
            url
        )
    }

    fun getCountry() = appStorage.getCountry()

    fun enableAccept() {
        _uiState.value = EcommDialogUIState.EnableAccept
    }

    /**
     * Going back to None lets a later UrlPrepared or EnableAccept be emitted again, because a
     * StateFlow drops any value equal to its current one.
     */
    fun nextScreenRedirection() {
        _uiState.value = EcommDialogUIState.None
    }

    sealed class EcommDialogUIState {
        object None : EcommDialogUIState()
        data class UrlPrepared(val url: String) : EcommDialogUIState()
        object EnableAccept : EcommDialogUIState()
    }
}

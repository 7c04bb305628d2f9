/*
 * Prepares the terms page address and moves a single UI state through None, UrlPrepared,
 * EnableAccept and AppStart, which the screen reads from uiState. On resume, loadUrlForCountry
 * builds the address from the current terms version and the stored country. enableAccept,
 * onTermsAccepted and nextScreenRedirection each replace that state, so only the latest value is
 * kept.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class TermsViewModel(
    private val appStorage: AppStorage,
    private val ppchecker: ConditionsManager,
) : BaseViewModel(), LifecycleObserver {

    sealed class TermsUIState {
        object None : TermsUIState()
        data class UrlPrepared(val url: String) : TermsUIState()
        object EnableAccept : TermsUIState()
        object AppStart : TermsUIState()
    }

    private val _uiState = MutableStateFlow<TermsUIState>(TermsUIState.None)
    val uiState: StateFlow<TermsUIState> = _uiState

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUrlForCountry() {

        // get current terms version:
        val version = ppchecker.currentTCversion()
        // The escaped dollar is a literal placeholder that the version replaces, so version "3"
        // gives a path ending in "_v3.html".
        val link = "disclaimer/2020/nutzungsbedingungen_android_v\$.html".replace("$", version, false)
        val linkExt = appStorage.getCountry().let {
            // With no stored country the URL is empty, and UrlPrepared("") is still emitted.
            if (it.isNullOrEmpty()) {
                return@let ""
            } else {
                // The host is put in front of the path with no separator added between them.
                val host = Countries.mapSelectedCountryToHost(it)
                "$host$link"
            }
        }
        Log.d("LINKS", "terms link:$linkExt")
        _uiState.value = TermsUIState.UrlPrepared(linkExt)
    }

    fun onTermsAccepted() {
        viewModelScope.launch {
            ppchecker.acceptTerms()
            // Set only after acceptTerms returns, so an exception there leaves the previous state
            // in place.
            _uiState.value = TermsUIState.AppStart
        }
    }

    fun nextScreenRedirection() {
        // Clears AppStart, because a StateFlow replays its latest value to every new collector.
        _uiState.value = TermsUIState.None
    }

    fun enableAccept() {
        _uiState.value = TermsUIState.EnableAccept
    }
}

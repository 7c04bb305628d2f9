/*
 * Drives a one-time terms screen through a single StateFlow of TermsUIState. On each resume it
 * builds the terms URL from the stored country and the current terms version, then publishes it as
 * UrlPrepared. When the user accepts, it logs in again with the stored profile, wrapping the call
 * in loading events. After the login flow emits, it records acceptance and switches to AppStart.
 * The screen calls nextScreenRedirection to go back to None, because a StateFlow replays its
 * latest value to new collectors.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope

import com.soldator.core.Countries
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.ProfileRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class TermsOneTimeViewModel(
    private val appStorage: AppStorage,
    internal val ppchecker: ConditionsManager,
    private val profileRepository: ProfileRepository,
    private val userProfileManager: UserProfileManager,
    private val userManagement: UserManagement
): BaseViewModel(), LifecycleObserver {

    sealed class TermsUIState {
        object None: TermsUIState()
        data class UrlPrepared(val url:String):TermsUIState()
        object AppStart: TermsUIState()
    }

    private val _uiState: MutableStateFlow<TermsUIState> = MutableStateFlow(TermsUIState.None)
    val uiState: StateFlow<TermsUIState>
        get() {
            return _uiState
        }

    /**
     * Runs on every ON_RESUME of the lifecycle this observer is added to, so a changed country or
     * terms version is picked up each time the screen returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUrlForCountry() {
        // The "$" is replaced by the version string; for example, version "3" gives
        // "disclaimer/2020/nutzungsbedingungen_android_v3.html".
        val link = "disclaimer/2020/nutzungsbedingungen_android_v$.html".replace("$",ppchecker.currentTCversion())
        val country = appStorage.getCountry()
        // Without a selected country no link is offered
        val fullLink = if (country.isNullOrEmpty()) { "" } else { Countries.mapSelectedCountryToHost(country) + link }
        Log.d("LINKS", "terms link:" + fullLink)
        // An empty link is still published as UrlPrepared, so observers get a state even when no
        // country is stored.
        _uiState.value = TermsUIState.UrlPrepared(url = fullLink)
    }

    fun onTermsAccepted() {
       viewModelScope.launch {
           val token = userManagement.getUsername()
           val userProfile = userProfileManager.getUserProfile()
           // Without a stored profile, accepting does nothing: there is no login, no recorded
           // acceptance and no state change.
           if (userProfile == null) {
               return@launch
           }
           try {
               // A null username is sent as an empty token.
               profileRepository.loginUser(
                   userProfile.personalId,
                   true, userProfile.firstName, userProfile.lastName, token ?: ""
               ).onStart {
                   // The loading event is set before the login starts and cleared on completion,
                   // whether the flow succeeds or throws.
                   _loading.value = Event(true)
               }.onCompletion {
                   _loading.value = Event(false)
               }
                   .collect {
                       // Acceptance is recorded once per emitted value, so a login flow that
                       // completes without emitting leaves the terms unaccepted.
                       ppchecker.acceptTerms()
                       _uiState.value = TermsUIState.AppStart
                   }
           } catch (exception: Exception) {
               // The error is only printed and the state stays at UrlPrepared, so the user can tap
               // accept again.
               exception.printStackTrace()
           }
       }
    }

    fun nextScreenRedirection() {
        _uiState.value = TermsUIState.None
    }
}

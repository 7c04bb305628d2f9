/*
 * Prepares the privacy policy URL for the country stored in app storage and publishes it through a
 * StateFlow that the screen collects, along with a signal that enables accepting. On each resume
 * of the observed lifecycle it puts the current policy version into a relative path, adds the host
 * mapped from the stored country in front, and emits UrlPrepared. enableAccept replaces that state
 * with EnableAccept, so the flow holds only the most recent of the two. The South Tyrol and
 * Croatia checks are answered by the injected special-case objects.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.soldator.core.Countries
import com.soldator.core.network.countries.CroatiaCheck
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class PrivacyViewModel(
        private val appStorage: AppStorage,
        private val ppchecker: ConditionsManager,
        private val specialSouthTyrolCase: SouthTyrolSpecialCase,
        private val specialCroatiaCase: CroatiaSpecialCase
) : BaseViewModel(), LifecycleObserver, SouthTyrolCheck, CroatiaCheck {

    private val _uiState = MutableStateFlow<PrivacyUIStates>(PrivacyUIStates.None)

    val uiState: StateFlow<PrivacyUIStates>
        get() = this._uiState

    sealed class PrivacyUIStates {
        object None : PrivacyUIStates()
        object EnableAccept : PrivacyUIStates()
        data class UrlPrepared(val url: String) : PrivacyUIStates()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadUrlForCountry() {

        // "$" is the placeholder for the current privacy policy version
        var psLink = "disclaimer/2020/datenschutzerklarung_v$.html"
        // Replaces every "$", so a version of "3" gives
        // disclaimer/2020/datenschutzerklarung_v3.html.
        psLink = psLink.replace("$", ppchecker.currentPPversion())
        var link = getUrlForChosenCountry(psLink)
        Log.d("LINKS", "privacy link::$link")
        _uiState.value = PrivacyUIStates.UrlPrepared(link)
    }

    private fun getUrlForChosenCountry(part: String): String {

        val country = appStorage.getCountry()

        // With no country stored, the result is an empty string rather than the bare path, and
        // UrlPrepared("") is still emitted.
        if (country.isEmpty()) {
            return ""
        }

        val host = Countries.mapSelectedCountryToHost(country)
        return host + part
    }

    fun enableAccept() {
        _uiState.value = PrivacyUIStates.EnableAccept
    }

    override fun isSouthTyrol(): Boolean = specialSouthTyrolCase.isSouthTyrol()

    override fun isCroatiaCheck(): Boolean = specialCroatiaCase.isCroatia()
}

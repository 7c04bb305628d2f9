/*
 * Supplies the language-change screen with the languages offered for the stored country and the
 * display title of the stored language, and saves a newly chosen language code. Saving stores the
 * code first, then reloads partners through LifestyleManager and reports the result through
 * uiState, which starts as None. logChangeLanguage sends a tracking event on its own, apart from
 * the partner load.
 */
package mm.com.merkurworld.soldator.ui.profile

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.soldator.core.persistance.appdata.AppStorage

import com.soldator.core.tracking.EventSender
import java.io.IOException

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.app_logic.LifestyleManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.ui.profile.changelanguages.LanguageItem

class ChangeLanguageViewModel(
    private val appStorage: AppStorage,
    private val lifestyleManager: LifestyleManager
) : BaseViewModel() {

    /**
     * These are singleton objects, so setting the state it already holds does not emit again
     * through the StateFlow.
     */
    sealed class ChangeLanguageState {
        object None : ChangeLanguageState()
        object Error : ChangeLanguageState()
        object PartnerLoadingDone : ChangeLanguageState()
    }

    private val _uiState = MutableStateFlow<ChangeLanguageState>(ChangeLanguageState.None)
    /**
     * Read-only view for the screen; only this class writes to _uiState.
     */
    val uiState: StateFlow<ChangeLanguageState> = _uiState

    /**
     * The list is chosen by an exact, case-sensitive match on the stored country string, so
     * "Slovenia" falls to the else branch and yields only English. In each two-item list the local
     * language comes first with true as its third argument and English follows with false. In the
     * fallback list English is the only item and gets true.
     */
    fun getLanguageListForCountry(context: Context): List<LanguageItem> {
        return when (appStorage.getCountry()) {
            "slovenia" -> {
                val languageTitleSL = context.resources.getString(R.string.language_title_sl)
                val languageTitleEN = context.resources.getString(R.string.language_title_en)
                listOf(
                    LanguageItem(languageTitleSL, "sl", true),
                    LanguageItem(languageTitleEN, "en", false)
                )
            }

            "serbia" -> {
                val languageTitleSR = context.resources.getString(R.string.country_title_rs)
                val languageTitleEN = context.resources.getString(R.string.language_title_en)
                listOf(
                    LanguageItem(languageTitleSR, "sr", true),
                    LanguageItem(languageTitleEN, "en", false)
                )
            }

            "croatia" -> {
                val languageTitleHR = context.resources.getString(R.string.language_title_hr)
                val languageTitleEN = context.resources.getString(R.string.language_title_en)
                listOf(
                    LanguageItem(languageTitleHR, "hr", true),
                    LanguageItem(languageTitleEN, "en", false)
                )
            }

            "south tyrol" -> {
                val languageTitleDE = context.resources.getString(R.string.language_title_de)
                val languageTitleEN = context.resources.getString(R.string.language_title_en)
                listOf(
                    LanguageItem(languageTitleDE, "de", true),
                    LanguageItem(languageTitleEN, "en", false)
                )
            }

            else -> {
                val languageTitleEN = context.resources.getString(R.string.language_title_en)
                listOf(
                    LanguageItem(languageTitleEN, "en", true)
                )
            }
        }
    }

    /**
     * Runs in viewModelScope, so clearing the view model cancels the save and the load. The code
     * is stored before the partner load starts.
     */
    fun saveLanguage(newLanguageCode: String) {
        viewModelScope.launch {
            appStorage.saveLanguage(newLanguageCode)
            // Only the exact string "en" selects the English partner load. Every other code,
            // including an empty one, loads partners for the country.
            val loadJob = if (newLanguageCode.contentEquals("en")) {
                lifestyleManager.loadPartnersForEnglish()
            } else {
                lifestyleManager.loadPartnersForCountry()
            }
            // collect suspends until the flow completes. A result with success true sets
            // PartnerLoadingDone, otherwise a non-null exception sets Error. A null result, or one
            // with neither, leaves the state unchanged.
            loadJob.collect { result ->
                if (result?.success == true) {
                    _uiState.value = ChangeLanguageState.PartnerLoadingDone
                } else if (result?.exception != null) {
                    _uiState.value = ChangeLanguageState.Error
                }
            }
            // Reached only when the flow completes normally. If collect throws, the coroutine ends
            // before this line runs.
            _uiState.value = ChangeLanguageState.PartnerLoadingDone
        }
    }

    fun logChangeLanguage() {
        viewModelScope.launch {
            try {
                // The screen is closed once the partners are loaded, which cancels this scope;
                // the event is sent even so.
                withContext(NonCancellable) { eventSender.logEvent(EventSender.CHANGE_LANGUAGE) }
            } catch (e: IOException) {
                // Only IOException is caught here, so any other exception from logEvent reaches
                // the scope.
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps the stored language code to its localized title, for example "hr" to language_title_hr.
     * Any code not listed gives an empty string.
     */
    fun getCurrentLanguage(context: Context): String {
        return when (appStorage.getLanguage()) {
            "sl" -> {
                val languageTitleSL = context.resources.getString(R.string.language_title_sl)
                languageTitleSL
            }

            "sr" -> {
                val languageTitleSR = context.resources.getString(R.string.language_title_sr)
                languageTitleSR
            }

            "hr" -> {
                val languageTitleHR = context.resources.getString(R.string.language_title_hr)
                languageTitleHR
            }

            "de" -> {
                val languageTitleDE = context.resources.getString(R.string.language_title_de)
                languageTitleDE
            }

            "en" -> {
                val languageTitleEN = context.resources.getString(R.string.language_title_en)
                languageTitleEN
            }

            else -> ""
        }
    }
}

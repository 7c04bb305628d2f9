/*
 * Holds the screen's biometric flag and reads and writes it through AppStorage. The state starts
 * as None. Each ON_RESUME reads the stored flag and publishes it as BiometryCheck. setBiometry
 * writes to storage without updating the state, so the new value only comes back on the next
 * resume.
 */
package mm.com.merkurworld.soldator.ui.settings.general

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GeneralSettingsViewModel(private val appStorage: AppStorage) : ViewModel(),
    LifecycleObserver {

    private val _uiState: MutableStateFlow<SettingsUIState> =
        MutableStateFlow(SettingsUIState.None)
    val uiState: StateFlow<SettingsUIState> = _uiState

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkBiometryEnabled() {
        val biomerticState = appStorage.getBiometric()
        // StateFlow drops values equal to the current one, so resuming with an unchanged flag
        // emits nothing.
        _uiState.value = SettingsUIState.BiometryCheck(biomerticState)
    }

    fun setBiometry(isBiometryEnabled: Boolean) {
        appStorage.setBiopmetric(isBiometryEnabled)
    }

    sealed class SettingsUIState {
        data class BiometryCheck(val isEnabled: Boolean) : SettingsUIState()
        object None : SettingsUIState()
    }

}

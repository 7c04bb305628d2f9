/*
 * Exposes whether the user is registered as a state flow, and passes configuration, country and
 * profile lookups straight through. The state starts as None and becomes ProfileRegistered only
 * after isRegistered() is called and its coroutine in viewModelScope finishes. The other methods
 * return their values directly to the caller and never touch the state.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.lifecycle.viewModelScope

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.UserProfileEntity
import com.soldator.core.persistance.userdata.UserManagement

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class MainProfileViewModel(
    private val userManagement: UserManagement,
    private val appStorage: AppStorage,
    private val appConfigurationManager: AppConfigurationManager,
    private val userProfileManager: UserProfileManager
) :
    BaseViewModel() {

    sealed class MainProfileUIStates {
        data class ProfileRegistered(val isRegistrered: Boolean) : MainProfileUIStates()
        object None : MainProfileUIStates()
    }

    private val _uiState = MutableStateFlow<MainProfileUIStates>(MainProfileUIStates.None)
    val uiState: StateFlow<MainProfileUIStates> = _uiState

    fun isRegistered() {
        viewModelScope.launch {
            val isRegistered = userManagement.isUserRegistered()
            // Each call replaces the state, but ProfileRegistered is a data class, so emitting an
            // equal value again does not notify StateFlow collectors.
            _uiState.value = MainProfileUIStates.ProfileRegistered(isRegistered)
        }
    }

    fun lifestyeDisabled(): Boolean {
        return appConfigurationManager.lifestyleDisabled()
    }

    fun getCountry(): String {
        return appStorage.getCountry()
    }

    /**
     * Unlike the other getters this one suspends, so it must be called from a coroutine.
     */
    suspend fun getMerkurProfile(): UserProfileEntity? {
        return userProfileManager.getUserProfile()
    }

}

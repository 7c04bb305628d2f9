/*
 * Holds the profile screen's state and forwards user actions to UserProfileManager. On each
 * ON_RESUME of an observed lifecycle, a coroutine loads the profile and publishes it as
 * InitialState through a StateFlow that starts at None. A null profile leaves the state unchanged.
 * Setting e-communication saves the choice and then fetches user information, in that order,
 * within one coroutine. The region checks delegate to the injected special-case objects.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.soldator.core.network.countries.CroatiaCheck
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.UserProfileEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class ProfileViewModel(
    private val userProfileManager: UserProfileManager,
    private val specialSouthTyrolCase: SouthTyrolSpecialCase,
    private val specialCroatiaCase: CroatiaSpecialCase,
    private val appStorage: AppStorage
) : BaseViewModel(), LifecycleObserver, SouthTyrolCheck, CroatiaCheck {

    private val _uiState = MutableStateFlow<ProfileUIStates>(ProfileUIStates.None)
    /**
     * Read-only view of the state, so only this class can change it.
     */
    val uiState: StateFlow<ProfileUIStates> = _uiState

    /**
     * Runs only when this view model is added as an observer of a lifecycle, and it reloads on
     * every resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun initialDataLoad() {
        viewModelScope.launch {
            userProfileManager.getUserProfile()?.let {
                _uiState.value = ProfileUIStates.InitialState(it)
            }
        }
    }

    override fun isSouthTyrol(): Boolean = specialSouthTyrolCase.isSouthTyrol()

    override fun isCroatiaCheck(): Boolean = specialCroatiaCase.isCroatia()

    fun sendEcommunication(checked: Boolean) {
        viewModelScope.launch {
            userProfileManager.eCommunication(checked)
            userProfileManager.getUserInformation()
        }
    }

    /**
     * The status comes back through the callback once the coroutine's lookup finishes, not as a
     * return value.
     */
    fun eCommunicationStatus(enabled: ((Boolean) -> Unit)) {
        viewModelScope.launch {
            enabled(userProfileManager.eCommunicationStatus())
        }
    }

    sealed class ProfileUIStates {
        object None : ProfileUIStates()

        data class InitialState(
            val userProfileEntity: UserProfileEntity
        ) : ProfileUIStates()
    }
}

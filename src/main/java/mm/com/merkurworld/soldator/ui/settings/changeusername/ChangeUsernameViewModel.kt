/*
 * Sends a username change to the repository inside viewModelScope and turns the result into a
 * StateFlow of UI states. The screen reads that state and then calls onNextScreenRedirection to
 * return it to None. Logging off runs separately, and only when the screen asks for it.
 */
package mm.com.merkurworld.soldator.ui.settings.changeusername

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.MerkurRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.utils.ErrorMapper

class ChangeUsernameViewModel(
    private val merkurRepository: MerkurRepository,
    private val errorMapper: ErrorMapper,
    private val userManagement: UserManagement
): ViewModel() {

    /**
     * These are the outcomes the screen can react to; None means there is nothing to handle.
     */
    sealed class ChangeUsernameUIState {
        object None : ChangeUsernameUIState()
        data class ChangeError(val messaage: String) : ChangeUsernameUIState()
        data class ChangeErrorStringId(val textRes: Int, val username: String) : ChangeUsernameUIState()
        object ChangeDone: ChangeUsernameUIState()
    }

    /**
     * A state flow does not emit a value equal to the current one. Because ChangeDone is an
     * object, a second success would go unnoticed unless the state had been reset to None in
     * between.
     */
    private val _uiState = MutableStateFlow<ChangeUsernameUIState>(ChangeUsernameUIState.None)
    val uiState: StateFlow<ChangeUsernameUIState> = _uiState

    fun changeUsername(username: String) {
        viewModelScope.launch {
            // All three result shapes from the repository map onto exactly one UI state.
            when(val output = merkurRepository.changeUsername(username)) {
                is Output.Success -> {
                    _uiState.value = ChangeUsernameUIState.ChangeDone
                }
                is Output.Error -> {
                    val message = errorMapper.map(output.error)

                    // The mapped error text is checked for this phrase. If it is found, the screen
                    // shows a localized "email already used" message that includes the username.
                    // Any other text is passed on unchanged.
                    if(message.contains("is already present for different user")) {
                        _uiState.value = ChangeUsernameUIState.ChangeErrorStringId(R.string.change_username_email_used_error, username)
                    } else {
                        _uiState.value = ChangeUsernameUIState.ChangeError(message)
                    }
                }
                is Output.ErrorMessage -> {
                    // An ErrorMessage already carries text that can be shown, so it skips the
                    // error mapper.
                    _uiState.value = ChangeUsernameUIState.ChangeError(output.errorString)
                }
            }
        }
    }

    /**
     * The observer calls this after consuming a state.
     */
    fun onNextScreenRedirection() {
        _uiState.value = ChangeUsernameUIState.None
    }

    /**
     * The coroutine is launched and not awaited, so callers go on before the log-off finishes.
     */
    fun logOff() {
        viewModelScope.launch {
            userManagement.logOffUser()
        }
    }

}

/*
 * Runs account deletion through the repository and publishes the outcome as a state flow that
 * starts at None. Error results become DeleteError with a mapped message, and ErrorMessage results
 * keep their raw string. Success turns biometric off and sets DeleteDone. The screen calls
 * onNextScreenRedirection after handling each result to return the state to None.
 */
package mm.com.merkurworld.soldator.ui.settings.deleteaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.MerkurRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.utils.ErrorMapper

class DeleteAccountViewModel(
    private val merkurRepository: MerkurRepository,
    private val errorMapper: ErrorMapper,
    private val userManagement: UserManagement,
    private val appStorage: AppStorage
) : ViewModel() {


    private val _uiState: MutableStateFlow<DeleteAccountUIState> =
        MutableStateFlow(DeleteAccountUIState.None)
    val uiState: StateFlow<DeleteAccountUIState> = _uiState

    /**
     * Any Output other than the three checked branches leaves the state unchanged.
     */
    fun deleteAccount() {
        viewModelScope.launch {
            val deleteResult = merkurRepository.delete()
            if (deleteResult is Output.Error)
                _uiState.value =
                    DeleteAccountUIState.DeleteError(errorMapper.map(deleteResult.error))
            else if (deleteResult is Output.ErrorMessage)
                _uiState.value =
                    DeleteAccountUIState.DeleteError(deleteResult.errorString)
            else if (deleteResult is Output.Success) {
                // Biometric is turned off before DeleteDone is published, so it is already set
                // when the screen reacts.
                appStorage.setBiopmetric(false)
                _uiState.value =
                    DeleteAccountUIState.DeleteDone
            }

        }
    }

    fun onNextScreenRedirection() {
        _uiState.value = DeleteAccountUIState.None
    }

    /**
     * This launches in viewModelScope, so log-off runs asynchronously and the caller does not wait
     * for it before navigating.
     */
    fun logOff() {
        viewModelScope.launch {
            userManagement.logOffUser()
        }

    }

    sealed class DeleteAccountUIState {
        object None : DeleteAccountUIState()
        data class DeleteError(val messaage: String) : DeleteAccountUIState()
        object DeleteDone : DeleteAccountUIState()
    }
}

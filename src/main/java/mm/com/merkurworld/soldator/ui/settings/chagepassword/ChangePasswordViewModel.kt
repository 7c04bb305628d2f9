/*
 * Runs a change-password screen. changePassword checks the new password against an injected regex
 * validator. Only when it passes does it call the repository, and each outcome becomes a
 * ChangePasswordUIState published through uiState. After handling a state, the screen calls
 * onNextScreenRedirection to reset it to None, since StateFlow will not emit an equal value again.
 */
package mm.com.merkurworld.soldator.ui.settings.chagepassword

import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.repository.MerkurRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import mm.com.merkurworld.soldator.utils.validators.RegexValidator
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class ChangePasswordViewModel(
    private val merkurRepository: MerkurRepository,
    private val errorMapper: ErrorMapper,
) : BaseViewModel() {
    /**
     * Koin resolves this lazily under the named qualifier, on its first use inside changePassword.
     */
    private val passwordValidator by inject<RegexValidator>(named("PASSWORD_VALIDATOR"))
    private val _uiState = MutableStateFlow<ChangePasswordUIState>(ChangePasswordUIState.None)
    val uiState: StateFlow<ChangePasswordUIState> = _uiState

    fun changePassword(
        old: String,
        new: String,
    ) {
        viewModelScope.launch {
            // Only the new password is checked here; a failure reports a string resource id and
            // skips the request.
            if (!passwordValidator.validate(new).isValid) {
                _uiState.value = ChangePasswordUIState.ValidationError(R.string.password_criteria_not_matched)
            } else if (passwordValidator.validate(new).isValid) {
                changePasswordRequest(
                    old = old,
                    new = new,
                )
            }
        }
    }

    private suspend fun changePasswordRequest(
        old: String,
        new: String,
    ) {
        // Error goes through errorMapper to become display text, while ErrorMessage already
        // carries its own string and is passed on unchanged.
        when (val output = merkurRepository.changePassword(old = old, newPassword = new)) {
            is Output.Success -> {
                _uiState.value = ChangePasswordUIState.ChangeDone
            }

            is Output.Error -> {
                _uiState.value =
                    ChangePasswordUIState.ChangeError(messaage = errorMapper.map(output.error))
            }

            is Output.ErrorMessage -> {
                _uiState.value =
                    ChangePasswordUIState.ChangeError(messaage = output.errorString)
            }
        }
    }

    fun onNextScreenRedirection() {
        _uiState.value = ChangePasswordUIState.None
    }

    sealed class ChangePasswordUIState {
        object None : ChangePasswordUIState()

        data class ValidationError(
            val stringId: Int,
        ) : ChangePasswordUIState()

        /**
         * Carries ready-to-show text, unlike ValidationError, which holds a resource id for the
         * screen to resolve.
         */
        data class ChangeError(
            val messaage: String,
        ) : ChangePasswordUIState()

        object ChangeDone : ChangePasswordUIState()
    }
}

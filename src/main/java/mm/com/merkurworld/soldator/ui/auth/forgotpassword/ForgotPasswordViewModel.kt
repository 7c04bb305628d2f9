/*
 * Holds the forgot-password screen state and runs the reset request through the authorization
 * repository in the view model's coroutine scope. Each outcome is written to a state flow that
 * starts at None. Any error becomes RequestError with an empty reason, and success becomes
 * RequestSent. The screen sets the state back to None through onNextScreenRedirection after acting
 * on it.
 */
package mm.com.merkurworld.soldator.ui.auth.forgotpassword

import androidx.lifecycle.viewModelScope

import com.soldator.core.Output
import com.soldator.core.repository.AuthorizationRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mm.com.merkurworld.soldator.ui.BaseViewModel

class ForgotPasswordViewModel  constructor(private val authorizationRepository: AuthorizationRepository
) : BaseViewModel() {

    sealed class ForgotPasswordUIstate{
        object None: ForgotPasswordUIstate()
        object RequestSent: ForgotPasswordUIstate()
        data class RequestError(val reason: String): ForgotPasswordUIstate()
    }

    private val _uiState = MutableStateFlow<ForgotPasswordUIstate>(ForgotPasswordUIstate.None)
    val uiState: StateFlow<ForgotPasswordUIstate> = _uiState


    fun onNextScreenRedirection(){
        _uiState.value = ForgotPasswordUIstate.None
    }

    fun forgotPassword(email: String){
        viewModelScope.launch {
          val response =  authorizationRepository.forgotPassword(email)
                // Output.Error and Output.ErrorMessage both produce the same empty-reason
                // RequestError, so the screen cannot tell them apart.
                when(response){
                is Output.Error -> {
                    _uiState.value = ForgotPasswordUIstate.RequestError("")
                }
                is Output.ErrorMessage -> {
                    _uiState.value = ForgotPasswordUIstate.RequestError("")
                }
                is Output.Success -> {
                    _uiState.value = ForgotPasswordUIstate.RequestSent
                }
            }
        }
    }

}

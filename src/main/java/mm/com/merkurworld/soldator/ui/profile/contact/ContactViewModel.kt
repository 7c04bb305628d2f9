/*
 * Handles the contact form: validateInput checks that subject and message are not empty and
 * publishes ValidationDone or ValidationError, and sendMessage passes both strings to the
 * repository's contactUs call inside a coroutine. Both methods report through uiState, which
 * starts at None, while sendMessage also raises the loading event before the request and lowers it
 * again on every outcome.
 */
package mm.com.merkurworld.soldator.ui.profile.contact

import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.managers.TokenManager
import com.soldator.core.repository.MerkurRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class ContactViewModel(
    private val merkurRepository: MerkurRepository,
    private val tokenManager: TokenManager,
) : BaseViewModel() {

    /**
     * The private mutable flow backs the read-only uiState, so the view can observe states while
     * only this class writes them.
     */
    private val _uiState = MutableStateFlow<ContactUIState>(ContactUIState.None)
    val uiState: StateFlow<ContactUIState> = _uiState


    fun sendMessage(subject: String, message: String) {
        viewModelScope.launch {
            _loading.value = Event(true)
            val token = tokenManager.getAuthorizationToken()
            // The result is matched on its Output subtype; Error and ErrorMessage both map to the
            // same fixed text, so no error detail from the repository reaches the screen.
            when (merkurRepository.contactUs(subject, message)) {
                is Output.Error -> {
                    _loading.value = Event(false)
                    _uiState.value = ContactUIState.FormSubmitError("Message could not be sent")
                }

                is Output.ErrorMessage -> {
                    _loading.value = Event(false)
                    _uiState.value = ContactUIState.FormSubmitError("Message could not be sent")
                }


                is Output.Success -> {
                    _loading.value = Event(false)
                    // A successful send sets FormSubmitSuccess. Error results clear loading and
                    // set FormSubmitError.
                    _uiState.value = ContactUIState.FormSubmitSuccess()
                }
            }
        }
    }

    fun validateInput(subject: String, message: String) {
        // The non-short-circuit or tests both strings, and only zero-length strings fail, so a
        // subject of " " passes. Example: ("Hi", "") gives ValidationError, while ("Hi", "x")
        // gives ValidationDone.
        _uiState.value = if (subject.isEmpty() or message.isEmpty())
            ContactUIState.ValidationError("Must not be empty")
        else ContactUIState.ValidationDone
    }


    /**
     * Each state the contact screen can show; FormSubmitSuccess carries an empty msg unless one is
     * passed.
     */
    sealed class ContactUIState {
        object None : ContactUIState()
        data class FormSubmitSuccess(val msg: String = "") : ContactUIState()
        data class FormSubmitError(val errorMessage: String) : ContactUIState()
        data class ValidationError(val message: String) : ContactUIState()
        object ValidationDone : ContactUIState()
    }
}

/*
 * Runs the logic behind a registration form. validateInput checks the entered fields locally and
 * publishes either a ValidationError or a ValidationDone state. registerUser launches a coroutine
 * that calls AuthorizationManager and turns its Output into a RegisterUIState, raising the
 * inherited _loading event before the call and lowering it in each result branch. All outcomes go
 * through the single uiState flow, and onNestScreenRedirection puts it back to None. The two
 * region checks pass straight through to the injected special-case objects.
 */
package mm.com.merkurworld.soldator.ui.auth.register

import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.network.countries.CroatiaCheck
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.validators.RegexValidator
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class RegisterViewModel(
    private val authorizationManager: AuthorizationManager,
    private val specialSouthTyrolCase: SouthTyrolSpecialCase,
    private val specialCroatiaCase: CroatiaSpecialCase,
    private val appStorage: AppStorage,
    private val userStorage: UserStorage,
    private val errorMapper: ErrorMapper
) : BaseViewModel(), SouthTyrolCheck, CroatiaCheck {

    /**
     * Both validators are resolved lazily from Koin by qualifier name, so each must be registered
     * under exactly this name or the first use will throw.
     */
    private val emailValidator: RegexValidator by inject(named("EMAIL_VALIDATOR"))
    private val passwordValidator: RegexValidator by inject(named("PASSWORD_VALIDATOR"))

    /**
     * A StateFlow holds only the latest value and skips a value equal to the current one, so
     * publishing an identical data class twice in a row produces one emission.
     */
    private val _uiState = MutableStateFlow<RegisterUIState>(RegisterUIState.None)
    val uiState: StateFlow<RegisterUIState> = _uiState

    override fun isSouthTyrol(): Boolean {
        return specialSouthTyrolCase.isSouthTyrol()
    }

    override fun isCroatiaCheck(): Boolean {
        return specialCroatiaCase.isCroatia()
    }

    fun registerUser(
        username: String,
        password: String,
        email: String,
        number: String,
        contract: String,
        communicationConsent: Boolean
    ) {
        viewModelScope.launch {

            // _loading comes from BaseViewModel and is set before the suspending call; each of the
            // three result branches below sets it back to false.
            _loading.value = Event(true)

            authorizationManager.registerUser(
                username, password, email, number, contract, communicationConsent
            ).also {
                when (it) {
                    is Output.Error -> {

                        // The mapped error is turned into a string and searched for known server
                        // phrases, and the first match wins. For example, text containing the
                        // "already registered" phrase yields register_different_username with the
                        // username attached. Text with none of the phrases falls to
                        // register_validation, also with the username.
                        val error = errorMapper.map(it.error)
                        if (error.toString().contains("User you are trying to register does not validate with provided validation data")) {
                            _uiState.value =
                                RegisterUIState.RegisterErrorStringRes(R.string.register_validation)
                        } else if (error.toString()
                                .contains("already registered. Did you forget your registration! Try to provide a different username")
                        ) {
                            _uiState.value = RegisterUIState.RegisterErrorStringResUsername(
                                R.string.register_different_username, username
                            )
                        } else if (error.toString()
                                .contains("User you are trying to register does not validate with provided validation data")
                        ) {
                            _uiState.value = RegisterUIState.RegisterErrorStringResUsername(
                                R.string.register_no_validate, username
                            )
                        } else
                            _uiState.value = RegisterUIState.RegisterErrorStringResUsername(
                                R.string.register_validation, username
                            )
                        _loading.value = Event(false)
                    }
                    is Output.ErrorMessage -> {
                        // The server's message text is passed through unchanged rather than mapped
                        // to a string resource.
                        _uiState.value = RegisterUIState.RegisterError(it.errorString)
                        _loading.value = Event(false)
                    }
                    is Output.Success -> {
                        // The biometric flag is written to AppStorage before RegisterDone is
                        // published, so it is already stored when a collector reacts to success.
                        appStorage.setBiopmetric(true)
                        _uiState.value = RegisterUIState.RegisterDone(true)
                        _loading.value = Event(false)
                    }
                }
            }
        }
    }

    /**
     * Resetting to None matters because a StateFlow replays its current value to each new
     * collector, which would otherwise receive RegisterDone or ValidationDone again.
     */
    fun onNestScreenRedirection() {
        _uiState.value = RegisterUIState.None
    }

    fun validateInput(
        password: String,
        confirmPassword: String,
        username: String,
        taxNumber: String,
        contractNumber: String,
        communicationConsent: Boolean
    ) {
        // The checks run in a fixed order and only the first failure is reported. For example, an
        // empty tax number together with mismatched passwords yields only taxnumber_empty. The
        // username is checked against the email pattern, not against a username rule.
        if (taxNumber.isEmpty()) {
            _uiState.value = RegisterUIState.ValidationError(R.string.taxnumber_empty)
        } else if (contractNumber.isEmpty()) {
            _uiState.value = RegisterUIState.ValidationError(R.string.contractnumber_empty)
        } else if (!emailValidator.validate(username).isValid) {
            _uiState.value = RegisterUIState.ValidationError(R.string.alert_message_email_error)
        } else if (username.isEmpty()) {
            _uiState.value = RegisterUIState.ValidationError(R.string.alert_message_email_error)
        } else if (!passwordValidator.validate(password).isValid) {
            _uiState.value =
                RegisterUIState.ValidationError(R.string.password_criteria_not_matched)
        } else if (!password.contentEquals(confirmPassword)) {
            _uiState.value = RegisterUIState.ValidationError(R.string.mismatch_password)
        } else if (password.contentEquals(confirmPassword) && emailValidator.validate(username).isValid
            && password.isNotEmpty() && username.isNotEmpty() && taxNumber.isNotEmpty() && contractNumber.isNotEmpty()
            && passwordValidator.validate(password).isValid
        ) {

            // ValidationDone carries the entered values exactly as typed, with no trimming or
            // other normalising.
            _uiState.value = RegisterUIState.ValidationDone(
                password, username,
                taxNumber, contractNumber, communicationConsent
            )
        }
    }

    /**
     * ValidationError and RegisterErrorStringRes hold Android string resource ids.
     * RegisterErrorStringResUsername pairs a resource id with the username that was submitted.
     * RegisterError holds raw message text.
     */
    sealed class RegisterUIState {

        object None : RegisterUIState()
        data class RegisterDone(
            val success: Boolean
        ) : RegisterUIState()

        data class ValidationError(val stringId: Int) : RegisterUIState()
        data class ValidationDone(
            val password: String,
            val username: String,
            val taxNumber: String,
            val contractNumber: String,
            val communicationConsent: Boolean
        ) : RegisterUIState()

        data class RegisterError(val message: String) : RegisterUIState()
        data class RegisterErrorStringResUsername(val strRes: Int, val username: String) :
            RegisterUIState()

        data class RegisterErrorStringRes(val strRes: Int) : RegisterUIState()

    }


}

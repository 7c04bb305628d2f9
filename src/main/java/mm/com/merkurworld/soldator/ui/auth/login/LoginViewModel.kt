/*
 * Drives the login screen: it checks the email and password, signs in through
 * AuthorizationManager, then runs follow-up steps that load the partner profile, the contracts,
 * lifestyle data and a profile-repository login. Each step reports its outcome only by writing a
 * LoginUIStates value to uiState and a loading Event from BaseViewModel. It never calls the next
 * step itself, so the observing screen decides the order. Credentials saved by a successful login
 * are reused when gatPartnerInfo runs with isBiometry set. onNextScreenRedirection clears loading
 * and returns the state to None.
 */
package mm.com.merkurworld.soldator.ui.auth.login

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.getSuccess
import com.soldator.core.isSuccess
import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.persistance.userdata.UserStorage
import com.soldator.core.repository.ProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.app_logic.use_case.FetchContractListUseCase
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.validators.RegexValidator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import selmedor.blueprint.interactor.EmptyParams

class LoginViewModel(
    private val authorizationManager: AuthorizationManager,
    private val errorMapper: ErrorMapper,
    private val userManagement: UserManagement,
    private val userProfileManager: UserProfileManager,
    private val profileRepository: ProfileRepository,
    private val fetchContractListUseCase: FetchContractListUseCase,
    private val appStorage: AppStorage,

    private val dataSync: DataSync,
    private val userStorage: UserStorage,
    private val tokenManager: MunirTokenManager,

    ) : BaseViewModel(), LifecycleObserver, KoinComponent {

    /**
     * Resolved lazily from Koin by its named qualifier, so the lookup first happens when login
     * validates an email.
     */
    private val emailValidator by inject<RegexValidator>(named("EMAIL_VALIDATOR"))

    /**
     * Kept so that a new fetchContracts call cancels the previous job, including its open-ended
     * syncState collection.
     */
    private var contractsJob: Job? = null

    /**
     * Starts at None. A StateFlow ignores a value equal to the current one, so emitting the same
     * state twice is seen once unless it is reset to None in between.
     */
    private val _uiState = MutableStateFlow<LoginUIStates>(LoginUIStates.None)
    val uiState: StateFlow<LoginUIStates> get() = _uiState

    /**
     * Runs only while this object is registered as a lifecycle observer. It sets Biometry if a
     * user is logged in or stored credentials exist, and otherwise leaves the state unchanged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkBiometry() {
        if (userManagement.hasUserLogged() || userManagement.hasCredentials()) {
            Log.d("LOGINFRAG","checkBiometry")
            _uiState.value = LoginUIStates.Biometry

        }

    }

    fun login(username: String, password: String) {

        viewModelScope.launch {
            _loading.value = Event(true)
            // Logs off any current user before validation, so a rejected input also ends the
            // previous session.
            userManagement.logOffUser()
            // The checks run in this order: empty email, email format, then empty password, each
            // clearing loading and returning. For example, "" gives missing_email, while a valid
            // email with "" gives missing_password.
            if (username.isEmpty()) {

                _uiState.value = LoginUIStates.LoginErrorStringId(R.string.missing_email)

                _loading.value = Event(false)
                return@launch
            } else {
                if (!emailValidator.validate(username).isValid) {

                    _uiState.value =
                        LoginUIStates.ValidationError(R.string.alert_message_email_error)

                    _loading.value = Event(false)
                    return@launch
                }
            }
            if (password.isEmpty()) {

                _uiState.value = LoginUIStates.LoginErrorStringId(R.string.missing_password)

                _loading.value = Event(false)
                return@launch
            }
            val login = authorizationManager.loginUser(username.trim(), password.trim())
            if (login is Output.Error) {
                // The mapped error is searched for the locked-account text. Every other Error
                // falls back to the generic login error message.
                val error = errorMapper.map(login.error)
                _loading.value = Event(false)
                if (error.contains("User account is locked") ) {
                    _uiState.value = LoginUIStates.LoginErrorStringId(R.string.user_locked)

                } else {
                    _uiState.value =  LoginUIStates.LoginErrorStringId(R.string.login_error_text)
                }
            } else if (login is Output.ErrorMessage) {
                // ErrorMessage carries text that is shown as is, not a string resource.
                _loading.value = Event(false)
                _uiState.value =LoginUIStates.LoginError( login.errorString)

            } else if (login is Output.Success) {

                // Stores the trimmed credentials that gatPartnerInfo uses for a silent re-login,
                // and turns the biometric setting on. Loading stays on here for the steps that
                // follow.
                userManagement.saveUsername(username.trim())
                userManagement.savePassword(password.trim())

                appStorage.setBiopmetric(true)
                _uiState.value = LoginUIStates.LoginDone(login.isSuccess())
            }

        }
    }



    fun gatPartnerInfo(isBiometry: Boolean) {
        viewModelScope.launch {




            // delete claim status data
            userStorage.resetClaimInfo()
            if(isBiometry){
                _loading.value = Event(true)
                // If either stored credential is null, the re-login is skipped and the code goes
                // straight to fetching the profile.
                if (userManagement.getUsername() != null && userManagement.getPassword() != null) {
                    when (authorizationManager.loginUser(userManagement.getUsername()!!, userManagement.getPassword()!!)) {

                        is Output.Success -> {

                        }

                        else -> {
                            _loading.value = Event(false)
                            _uiState.value = LoginUIStates.ReLogin
                            return@launch


                        }

                    }
                }
            }


            // Both error kinds end in ReLogin. On success, PartnerGet echoes the flag and loading
            // is left on.
            when (userProfileManager.getUserInformation()) {


                is Output.Error -> {
                    _loading.value = Event(false)
                    _uiState.value = LoginUIStates.ReLogin

                }
                is Output.ErrorMessage -> {
                    _loading.value = Event(false)
                    _uiState.value = LoginUIStates.ReLogin

                }
                is Output.Success -> {
                    _uiState.value =LoginUIStates.PartnerGet(isBiometry)

                }
            }

        }
    }




    /**
     * Returns the stored flag that a successful login sets to true.
     */
    fun checkBiometricSetting(): Boolean {
        return appStorage.getBiometric()

    }

    /**
     * Resetting to None lets the next identical state reach observers again.
     */
    fun onNextScreenRedirection() {
        _loading.value = Event(false)
        _uiState.value = LoginUIStates.None
    }

    fun fetchContracts( isBiometry :Boolean) {
        contractsJob?.cancel()
        contractsJob = viewModelScope.launch {

            val result = fetchContractListUseCase.execute(EmptyParams)

            // If the timestamp has passed, ContractGet waits for LifestyleUpdated from the sync.
            // Otherwise it is emitted at once.
            if (result.isSuccess) {


                if (dataSync.isTimestampPassed()) {
                    dataSync.loadDataForLifeStyle()
                }
                else {
                    _uiState.value = LoginUIStates.ContractGet(isBiometry)

                }
            }
            // After a failure, the code still moves on to collect syncState.
            if (result.exceptionOrNull() != null) {
                _loading.value = Event(false)
                _uiState.value = LoginUIStates.ReLogin

            }
            // This collection suspends for as long as syncState keeps emitting, so the job stays
            // active until it is cancelled or the ViewModel scope ends.
            dataSync.syncState.collect { state ->
                when (state) {



                    DataSync.DataSyncState.LifestyleUpdated -> {
                        // Records the download time before reporting ContractGet.
                        dataSync.lastDownloadTimeStamp()
                        _uiState.value = LoginUIStates.ContractGet(isBiometry)


                    }

                    // AppDocDownloaded and None produce no state change.
                    DataSync.DataSyncState.AppDocDownloaded -> {
                    }

                    is DataSync.DataSyncState.SyncError -> {
                        _loading.value = Event(false)
                        _uiState.value = LoginUIStates.ReLogin
                    }

                    DataSync.DataSyncState.None -> {

                    }
                }
            }
        }

    }


    fun loginOnMunir() {
        viewModelScope.launch {
            val username: String? = userManagement.getUsername()
            // With no stored profile, the coroutine returns without emitting any state or clearing
            // loading.
            val userProfile = userProfileManager.getUserProfile() ?: return@launch
            try {

                // A missing username is sent as an empty email.
                val statusFlow = profileRepository.loginUser(
                    personalId = userProfile.personalId,
                    checked = true,
                    firstname = userProfile.firstName,
                    lastname = userProfile.lastName,
                    email = username ?: ""
                )

                // Each Boolean from the flow becomes MunirLogin. Repeated equal values are
                // conflated by the StateFlow.
                statusFlow.collect { success ->
                    _uiState.value = LoginUIStates.MunirLogin( success)
                }
            } catch (e: Exception) {
                // Any exception from the call or the collection is reported as MunirLogin(false)
                // with loading cleared.
                e.printStackTrace()
                _loading.value = Event(false)
                _uiState.value = LoginUIStates.MunirLogin(false)
            }
        }
    }

    fun checkIfRegisterPossible() {
        viewModelScope.launch{
            val result = authorizationManager.checkIfRegisterWorks()
            // A failed check is reported as not possible instead of as an error state.
            if(result.isSuccess()){
                _uiState.value = LoginUIStates.CheckRegisterPossible(result.getSuccess())

            }
            else{
                _uiState.value = LoginUIStates.CheckRegisterPossible(false)

            }
        }
    }

    // UI states, represents different states for view
    sealed class LoginUIStates{
        object None: LoginUIStates()
        data class ValidationError(val stringId: Int): LoginUIStates()

        object Biometry: LoginUIStates()
        data class LoginErrorStringId(val textRes: Int): LoginUIStates()
        data class LoginError(val message: String): LoginUIStates()
        data class LoginDone(val success: Boolean): LoginUIStates()
        object ReLogin: LoginUIStates()
        /**
         * Carries the flag given to fetchContracts so the screen can tell a biometric login from a
         * password login.
         */
        data class ContractGet ( val isBiometryLogin: Boolean): LoginUIStates()
        /**
         * Carries the flag given to gatPartnerInfo.
         */
        data class  PartnerGet ( val isBiometryLogin: Boolean): LoginUIStates()
       data class MunirLogin ( val success: Boolean) : LoginUIStates()
        data class CheckRegisterPossible(val possible:Boolean): LoginUIStates()

    }

}

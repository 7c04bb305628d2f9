/*
 * Publishes which insurance options the user has enabled and answers two yes/no questions about
 * contracts and insured persons. The options check runs again on every resume of a lifecycle this
 * object observes, and pushes the result into a state flow that starts at None. Every lookup runs
 * in a viewModelScope coroutine, so the state change or callback comes after the suspend lookups
 * finish, not before the call returns.
 */
package mm.com.merkurworld.soldator.ui.insurance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.soldator.core.persistance.userdata.UserManagement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class MainInsuranceViewModel(
    private val userManagement: UserManagement,
    private val contractManager: ContractManager,
) : BaseViewModel(), LifecycleObserver {

    private val _uiStateMain = MutableStateFlow<MainInsuranceState>(MainInsuranceState.None)
    val uiStateMain: StateFlow<MainInsuranceState> = _uiStateMain

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkOptionsEnabled() {
        viewModelScope.launch {
            when {
                // The combined case must be tested before the single ones, or a user with both
                // enabled would get DZO alone; a flag may be queried twice (DZO on, DOD off calls
                // isDZOEanbled in two branches).
                isDZOEanbled() && isDODEnabled() -> {
                    _uiStateMain.value =
                        MainInsuranceState.OptionsEnabled(InsuranceOptions.DODDZO)
                }
                isDZOEanbled() -> {
                    _uiStateMain.value = MainInsuranceState.OptionsEnabled(InsuranceOptions.DZO)
                }
                isDODEnabled() -> {
                    _uiStateMain.value = MainInsuranceState.OptionsEnabled(InsuranceOptions.DOD)
                }
                else -> {
                    _uiStateMain.value = MainInsuranceState.OptionsEnabled(InsuranceOptions.NONE)
                }
            }

        }
    }

    fun haveMultipleContracts(hasMultipleContracts: (Boolean) -> Unit) {
        viewModelScope.launch {
            val contracts = contractManager.getContractList()
            // A null list or a single contract gives false; only two or more gives true.
            hasMultipleContracts(contracts != null && contracts.size > 1)
        }
    }

    fun haveMultiplePersons(contractNumber: String, hasMultiplePersons: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Null if either the details or their person list is null, which the next line reports
            // as false.
            val persons = contractManager.contractDetails(contractNumber)?.tarifInfoPersons
            hasMultiplePersons(persons != null && persons.size > 1)
        }
    }

    private suspend fun isDZOEanbled(): Boolean {
        return userManagement.isDZOEnabled()
    }

    private suspend fun isDODEnabled(): Boolean {
        return userManagement.isDODEnabled()
    }
}

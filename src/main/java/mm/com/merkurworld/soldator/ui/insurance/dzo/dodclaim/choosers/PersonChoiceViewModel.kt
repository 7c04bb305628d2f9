/*
 * Loads a contract's insured persons through ContractManager and publishes progress as
 * PersonChoiceUIStates on a read-only StateFlow. fetchPersons moves the state from in-progress to
 * a fetched list, and clearUIstate sets it back to None.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class PersonChoiceViewModel constructor(
    private val contractManager: ContractManager
) : BaseViewModel() {

    /**
     * Starts at None, so collectors see the idle state before any fetch.
     */
    private val _uiState = MutableStateFlow<PersonChoiceUIStates>(PersonChoiceUIStates.None)
    val uiState: StateFlow<PersonChoiceUIStates> = _uiState

    fun fetchPersons(contactNumber: String) {
        viewModelScope.launch {
            _uiState.value = PersonChoiceUIStates.PersonFetchInProgress
            val response = contractManager.contractDetails(contactNumber)
            // Without any insured persons an empty result is published
            if (response?.tarifInfoPersons.isNullOrEmpty()) {
                _uiState.value = PersonChoiceUIStates.PersonFetched(emptyList())
                return@launch
            }
            val persons =
                response?.tarifInfoPersons?.keys?.map { person -> run {
                    PersonItem(
                        person.name + " " + person.surname,
                        person.name ?: "",
                        person.surname ?: "",
                        person.partnerNumber
                    )
                }
                } ?: emptyList()

            _uiState.value = PersonChoiceUIStates.PersonFetched(persons)
        }
    }

    /**
     * Resets to idle, but a fetch still running will overwrite this state when it completes.
     */
    fun clearUIstate() {
        _uiState.value = PersonChoiceUIStates.None
    }
}

/*
 * Loads contract and profile data for the contracts screens through ContractManager and
 * UserProfileManager, running each call in viewModelScope coroutines. fetchContracts reports its
 * progress on uiState, which starts as None, then turns the result into either a failure or a list
 * of ContractItem values. The other two methods do not touch uiState and hand their results to
 * caller callbacks instead.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.soldator.core.persistance.database.entitites.UserProfileEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel

class ContractsViewModel(
    private val contractManager:ContractManager,
    private val userProfileManager: UserProfileManager
):BaseViewModel() {
    sealed class ContractsUIStates{
        object None: ContractsUIStates()
        object ContractsFetchInProgress: ContractsUIStates()
        data class ContractsFetched(val list: List<ContractItem>): ContractsUIStates()
        data class ContractsFetchFailed(val message: String): ContractsUIStates()
    }
    private val _uiState = MutableStateFlow<ContractsUIStates>(ContractsUIStates.None)
    val uiState :StateFlow<ContractsUIStates> = _uiState


    /**
     * Calls havePersons with true only when the details exist and tarifInfoPersons is non-null and
     * non-empty. A null at either level collapses to null and the elvis turns it into false; the
     * callback runs inside the launched coroutine.
     */
    fun haveInsuredPersons(contractNumber: String, havePersons:(Boolean)->Unit){
        viewModelScope.launch {
           val details = contractManager.contractDetails(contractNumber)
            Log.d("PERSONCHOOSE", "contractDetails for : $contractNumber ")
           havePersons(details?.let{
                   Log.d("PERSONCHOOSE", "contractDetails details ")

               it.tarifInfoPersons?.let { persons ->
                   Log.d("PERSONCHOOSE", "contractDetails tarifInfoPersons : ${persons.size}  ")
                   persons.isNotEmpty()
               }
           } ?:  false)
        }


    }

    /**
     * The profile may be null and is passed on unchanged once the coroutine gets it.
     */
    fun userProfile(profile:(UserProfileEntity?)->Unit){
        viewModelScope.launch {
            val profileEntity = userProfileManager.getUserProfile()
            profile(profileEntity)
        }
    }

    fun fetchContracts(){
        viewModelScope.launch {
            // Emitted before the request so observers can show loading until a result or failure
            // replaces it.
            _uiState.value = ContractsUIStates.ContractsFetchInProgress
            val contractsList = contractManager.getContractList()
            // No list: report the fetch as failed; an empty list is emitted as fetched
            if( contractsList == null ) {
                _uiState.value = ContractsUIStates.ContractsFetchFailed("Contracts could not be loaded")
                return@launch
            }
            val newList = contractsList.map {
                // contractNumber fills both the second and the fifth ContractItem argument.
                ContractItem(it.contractTitle,it.contractNumber, it.contractActive,it.role,it.contractNumber  )
            }
                    _uiState.value = ContractsUIStates.ContractsFetched(newList)

            }

    }
}

/*
 * Loads the claim history list for the current user and exposes it as a StateFlow. getHistory
 * collects the repository flow and toggles the shared loading event around it. Each success
 * replaces the state with a list of items. Each failure goes to the base error handler and leaves
 * the state unchanged.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import androidx.lifecycle.viewModelScope
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimsHistory
import com.soldator.core.network.utils.Error
import com.soldator.core.repository.ClaimsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class HistoryListViewModel(
    private val userProfileManager: UserProfileManager,
    private val repository: ClaimsRepository
) : BaseViewModel() {
    
    /**
     * The state stays None until the first successful emission, so observers can tell "not loaded
     * yet" from an empty list.
     */
    private val _uiState =  MutableStateFlow<HistoryListUIState>(HistoryListUIState.None )
    
    val uiState: StateFlow<HistoryListUIState> get() = _uiState
    
    
    fun getHistory(type:Int){
        viewModelScope.launch {
            // The type is sent as its decimal string, for example 3 becomes "3". The personal id
            // is null when no profile is present.
            repository.history("$type", userProfileManager.getUserProfile()?.personalId).onStart {
                _loading.value = Event(true)
            }.onCompletion {
                _loading.value = Event(false)
            }.collect {
                if (it is Output.Success) {
                    // Each call launches its own coroutine, so overlapping calls can each
                    // overwrite the state, and the last emission wins.
                    _uiState.value = HistoryListUIState.HistoryList(it.data.toList())
                } else if (it is Output.Error) {
                    checkErrorTypeAndSendData(Error(it.error))
                }
            }
        }
    }
    sealed class HistoryListUIState {
        object None:HistoryListUIState()
        data class HistoryList(val newList:List<ClaimsHistory.ClaimsHistoryItem>):HistoryListUIState()
    }
}

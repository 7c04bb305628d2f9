/*
 * Serves partner lists to the map screen through one uiState LiveData. Loading all partners,
 * searching and category filtering each run in viewModelScope and replace that state with Success.
 * A stored country filter, when set, takes priority over the stored country code. Each search
 * keeps its Job so a newer call can cancel it before it posts a result.
 */
package mm.com.merkurworld.soldator.ui.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.datasource.partners.PartnerRepository
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.parseCountryCode

class PartnerMapViewModel(
        private val partnerRepository: PartnerRepository,
        @JvmField internal val searchPartnersUseCase: SearchPartnersService,
        private val partnerCategorizer: PartnerCategorizer,
        private val appStorage: AppStorage) : BaseViewModel() {


    /**
     * Holds the last launched search. It is lateinit, so it is only cancelled after the
     * isInitialized check.
     */
    private lateinit var searchJob :Job
    val ldPartnerByCountryCode = MutableLiveData<List<PartnerEntity>>()
    fun watchCategory(): LiveData<List<CategoryEntity>> = partnerCategorizer.categoryLiveData()


    @JvmField
    internal val _uiState = MutableLiveData<LatestPartnerUiState>()
    val uiState:LiveData<LatestPartnerUiState> = _uiState

    /**
     * Only Success is ever posted by the methods in this class.
     */
    sealed class LatestPartnerUiState {
        data class Success(val partners: List<PartnerEntity>) : LatestPartnerUiState()
        data class Error(val exception: Throwable) : LatestPartnerUiState()
        object None : LatestPartnerUiState()
    }

    fun getAllPartnersForMap() {
        viewModelScope.launch {
            // A null result from the repository is posted as Success with an empty list.
            _uiState.value = LatestPartnerUiState.Success(partnerRepository.getAllPartners()?: listOf())
        }

    }

    fun getSelectedCountry()   : String  = if(appStorage.getCountryFilter() == "")  appStorage.getCountryCode() else appStorage.getCountryFilter()

    fun searchPartners(text:String) {
        viewModelScope.launch {
            // Drop any search still running before starting a new one
            if(::searchJob.isInitialized){
                searchJob.cancel()
            }
            // Empty text still cancels the previous search but posts nothing, so the last Success
            // stays in uiState.
            if (text.isNotEmpty()){
                searchJob = viewModelScope.launch {

                    // The country comes from getCountryCode, where the filter beats the stored
                    // code, and then goes through parseCountryCode.
                    _uiState.value = LatestPartnerUiState.Success(searchPartnersUseCase.searchPartners(text, parseCountryCode(getCountryCode())))}
            }
        }
    }

    fun getCountryCode(): String{
        return if(appStorage.getCountryFilter().isEmpty()){
                 appStorage.getCountryCode()
            }
            else {
                appStorage.getCountryFilter()
                }

    }

    fun filterPartnersThroughCategories(categories: List<CategoryEntity>) {
        viewModelScope.launch {
            // Filters the full partner list each time, not the current search result. A null list
            // is categorized as empty.
            _uiState.value = LatestPartnerUiState.Success(partnerCategorizer.categorizePartners(partnerRepository.getAllPartners()?: listOf(), categories))
        }
    }


}

/*
 * Keeps the partner list screen's state in one StateFlow and fills it from one of four sources:
 * the country's partner flow, a text search, the favorites list, or the country list sorted by
 * device location. Each source passes through the injected sort before a Success state is
 * published. Only the country path also categorizes partners and sets the inherited loading event.
 * favoritesEnabled switches between favorites and the country list, and searchJob makes sure only
 * the newest search can publish.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.enums.SortCriteria
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteRepo
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.LocationService
import mm.com.merkurworld.soldator.utils.parseCountryCode

class PartnerViewModel(
    internal val searchPartnersUseCase: SearchPartnersService,
    private val partnerCategorizer: PartnerCategorizer,
    internal val sort: PartnersSort,
    private val locationService: LocationService,
    val favoriteUseCase: FavoriteRepo,
    private val appStorage: AppStorage,
    private val appConfigurationManager: AppConfigurationManager,
    private val dataSync: DataSync
) : BaseViewModel() {

     /**
      * Flipped only by switchFavorites. When true, the screen shows favorites; when false, it
      * shows the country list.
      */
     var favoritesEnabled = false

    /**
     * Holds the search started by the latest searchPartners call. It is cancelled at the start of
     * each new call, so an older, slower query cannot overwrite newer results.
     */
    private var searchJob: Job? = null

    sealed class LatestPartnerUiState {
        object None : LatestPartnerUiState()
        data class Error(val exception: Throwable) : LatestPartnerUiState()
        data class Success(val partners: List<PartnerEntity>) : LatestPartnerUiState()
        object LifestyleFetched : LatestPartnerUiState()
    }

    /**
     * Stays None until one of the load paths publishes a Success.
     */
    private val _uiState = MutableStateFlow<LatestPartnerUiState>(LatestPartnerUiState.None)
     val uiState: StateFlow<LatestPartnerUiState> = _uiState

    fun setPartners() {
        getAllPartners(getCountryCode())
    }

    fun lifestyleDisabled(): Boolean {
        return appConfigurationManager.lifestyleDisabled()
    }

    fun watchCategory(): LiveData<List<CategoryEntity>> = partnerCategorizer.categoryLiveData()

    fun searchPartners(text: String, countryCode: String) {
        viewModelScope.launch {
            // The cancel runs before the empty check. Clearing the text stops a pending search but
            // publishes nothing, so the last list stays on screen.
            searchJob?.cancel()
            if (text.isNotEmpty()) {
                searchJob = viewModelScope.launch {
                    val partners = searchPartnersUseCase.searchPartners(
                        text, parseCountryCode(countryCode)
                    )
                    val sortedPartners = sort.applySort(partners)
                    Log.d("TIMESTAMPLOAD", "searchPartners list ${sortedPartners.size}")
                    _uiState.value = LatestPartnerUiState.Success(sortedPartners)
                }
            }
        }
    }

    private fun getAllPartnersForCountry(countryCode: String): Flow<List<PartnerEntity>> {
        Log.d("TIMESTAMPLOAD", "getAllPartnersForCountry  countryCode $countryCode")
        return searchPartnersUseCase.getPartnersByCountryCode(parseCountryCode(countryCode))
    }

    fun getAllPartners(countryCode: String) {
        viewModelScope.launch {
            // Loading is set to true here and cleared only in setPartnersCategorized. It therefore
            // stays true until the first non-null list is emitted.
            _loading.value = Event(true)

            // The collector stays active while the flow keeps emitting, and each new list is
            // categorized and sorted again. Null emissions are skipped.
            getAllPartnersForCountry(countryCode).collect { partnersFromDb ->
                partnersFromDb?.let { setPartnersCategorized(it) }
            }
        }
    }

    /**
     * Order is categorize, then sort, then publish together with loading set to false. Sorting
     * after categorizing means the selected criterion applies to the categorized list.
     */
    private suspend fun setPartnersCategorized(partners: List<PartnerEntity>) {
        val categorizedPartners = partnerCategorizer.categorizePartners(partners)
        sort.applySort(categorizedPartners).run {
            _uiState.value = LatestPartnerUiState.Success(this)
            _loading.value = Event(false)
        }

    }

    /**
     * Each call toggles the flag. Turning it on loads favorites; turning it off reloads the
     * country list for getCountryCode().
     */
    fun switchFavorites() {
        favoritesEnabled = !favoritesEnabled
        if (favoritesEnabled) {
            getFavorites()
        } else {
            getAllPartners(getCountryCode())
        }
    }

    fun isFavoriteEnabled() = favoritesEnabled

    fun getCountry() = appStorage.getCountryCode()

    /**
     * The country filter takes precedence over the stored country. Only when the filter is empty
     * does the stored country code apply.
     */
    fun getCountryCode() = appStorage.getCountryFilter().ifEmpty {
        appStorage.getCountryCode()
    }

    /**
     * Favorites are sorted but not categorized, and the loading event is not changed.
     */
    fun getFavorites() {
        viewModelScope.launch {
            favoriteUseCase.getFavorites().run {
                sort.applySort(this).run {
                    _uiState.value = LatestPartnerUiState.Success(this)
                }
            }
        }
    }

    /**
     * Only records the criterion for later applySort calls. The list already shown is not
     * re-sorted.
     */
    fun setSortCrteria(name: SortCriteria) {
        sort.selectedSortCriteria = name
    }

    fun sortByLocation(fragment: Fragment) {
        viewModelScope.launch {
            // The flow is created once and collected again for each location.
            val partnersListFlow = getAllPartnersForCountry(getCountryCode())

            locationService.getLocation(fragment)
            // The inner collect suspends until the partner flow completes. A later location is
            // handled only after that, and each list is sorted by distance from that location.
            locationService.locationChannel.asFlow().collect { location ->
                partnersListFlow.collect { partners ->
                    partners?.let {
                        sort.applySort(
                            it, LatLng(location.latitude, location.longitude)
                        ).run {
                            _uiState.value = LatestPartnerUiState.Success(this)
                        }
                    }
                }
            }
        }
    }

    fun resetCategories() {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled together with the view model.
            partnerCategorizer.resetCategories()
        }
    }

}

/*
 * Loads one partner by id and toggles its favorite flag in coroutines on the view-model scope,
 * publishing each outcome through a single state flow. Because the flow keeps only its newest
 * value, a favorite update replaces any loaded details and vice versa, so the screen must consume
 * each state as it arrives.
 */
package mm.com.merkurworld.soldator.ui.partners

import androidx.lifecycle.viewModelScope
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.persistance.database.entitites.PartnerEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteService
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.ui.BaseViewModel

class PartnerDetailsViewModel(
    private val countryResolver: CountryResolver,
    private val favoriteService: FavoriteService,
    private val searchPartnersUseCase: SearchPartnersService
) : BaseViewModel() {

    sealed class LatestPartnerUiState {
        data class PartnerDetails(val partner: PartnerEntity) : LatestPartnerUiState()
        data class FavoriteUpdated(val updated: Boolean) : LatestPartnerUiState()
        data class Error(val exception: Throwable) : LatestPartnerUiState()
    }

    /**
     * Starts as a non-favorite update so collectors receive a value before any partner is loaded.
     */
    private val _uiState = MutableStateFlow<LatestPartnerUiState>(LatestPartnerUiState.FavoriteUpdated(false))

    val uiState: StateFlow<LatestPartnerUiState> get() = _uiState

    fun language(): String {
        return countryResolver.language()
    }

    fun getPartner(id: String) {
        viewModelScope.launch {
            // A null lookup ends the coroutine silently, leaving the previous state in place.
            val partner = searchPartnersUseCase.searchPartnersById(id) ?: return@launch
            _uiState.value = LatestPartnerUiState.PartnerDetails(partner)
        }
    }

    fun setFavorite(favorite: PartnerEntity) {
        viewModelScope.launch {
            favoriteService.updateFavorites(favorite)
            // Re-reading the partner after the update means the emitted flag comes from the stored
            // record, not from the entity passed in.
            val partner = searchPartnersUseCase.searchPartnersById(favorite.id) ?: return@launch
            _uiState.value = LatestPartnerUiState.FavoriteUpdated(partner.isFavorite)
        }
    }

}

/*
 * Loads the user's selected categories into observable state and logs map marker clicks for
 * tracking. Both run in coroutines tied to the view model's lifetime, so unfinished work is
 * cancelled when the view model is cleared.
 */
package mm.com.merkurworld.soldator.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.tracking.EventSender
import java.io.IOException
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteService
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService

class LifestyleSharedViewModel(
    private val searchPartnersUseCase: SearchPartnersService,
    private val categoriesPersistenceRepo: CategoriesPersistenceRepo,
    private val favoriteService: FavoriteService,
    private val appStorage: AppStorage
) : BaseViewModel() {

    val _categories = MutableLiveData<List<CategoryEntity>>()

    var showTermsNext = true

    /**
     * Read-only view of the same object as _categories, so observers see each list that
     * getSelectedCategories posts.
     */
    val categories: LiveData<List<CategoryEntity>> = _categories

    fun getSelectedCategories() {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope dispatches on the main thread by
            // default.
            _categories.value = categoriesPersistenceRepo.getSelectedCategories()
        }
    }

    fun logMapPartnerClicked(id: String) {
        viewModelScope.launch {
            try {
                eventSender.logEventWithOpt(EventSender.ON_MARKER_CLICKED, id)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }
}

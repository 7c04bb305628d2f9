/*
 * Loads a country's categories from a repository flow, keeps each category's stored selection,
 * saves the sorted list and publishes it through LiveData. Each Success emission runs the merge,
 * saves the result and updates the UI. Other methods write a single selection and read or store
 * the country filter code.
 */
package mm.com.merkurworld.soldator.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.utils.Error
import com.soldator.core.network.utils.Progress
import com.soldator.core.network.utils.Success
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.CategoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo
import mm.com.merkurworld.soldator.ui.BaseViewModel

class CategoriesViewModel(
    private val categoriesPersistenceRepo: CategoriesPersistenceRepo,
    private val countryRepository: CountryRepository,
    private val appStorage: AppStorage,
    private val appConfigurationManager: AppConfigurationManager
) : BaseViewModel() {

    /**
     * Holds the list sorted by ord after each Success emission, posted from the IO coroutine.
     */
    val ldCategories = MutableLiveData<List<CategoryEntity>>()
    var ldCategorySelected = MutableLiveData<CategoryEntity>()
    fun getCountryCategories(selectedCountry: String) {
        var time = 0L
        viewModelScope.launch(Dispatchers.IO) {
            time = System.currentTimeMillis()
            // collect handles every emission of the flow, so each new Success repeats the merge,
            // save and post.
            countryRepository.getCountryCategoriesList(selectedCountry)
                .collect { countryCategoriesResource ->
                    when (countryCategoriesResource) {
                        is Success -> {
                            val countryCategories = countryCategoriesResource.data
                            val categoriesList =
                                if (appConfigurationManager.lifestyleDisabled()) listOf(countryCategories.last()) else countryCategories
                            // Read before the insert below, so selections already stored are not
                            // overwritten by fresh server data.
                            val selectedFilterCats = categoriesPersistenceRepo.getCategories()
                            // Keep the stored selection; categories not stored yet start selected
                            for (category in categoriesList) {
                                // For example, stored id 3 with isSelected false stays false,
                                // while id 7, not stored yet, becomes true.
                                category.isSelected =
                                    selectedFilterCats.find { it.id == category.id }?.isSelected ?: true
                            }
                            // The sorted list is both saved and shown, so storage and UI use the
                            // same order.
                            val categoriesToStore = categoriesList.sortedBy { it.ord }
                            categoriesPersistenceRepo.insertCategories(categoriesToStore)
                            // postValue is needed here because this runs on Dispatchers.IO, not on
                            // the main thread.
                            ldCategories.postValue(categoriesToStore)
                        }

                        is Error -> checkErrorTypeAndSendData(countryCategoriesResource)

                        is Progress -> {

                        }
                    }
                }
        }
    }

    fun setCategorySelected(category: CategoryEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            categoriesPersistenceRepo.setSelectedCategory(category)
        }

    }

    fun getCategoriesSelected() {
        viewModelScope.launch {
            categoriesPersistenceRepo.getSelectedCategories()
        }
    }

    fun putCode(code: String) = appStorage.putCountryFilter(code)

    /**
     * When the stored filter is empty, falls back to the stored country code.
     */
    fun getCode() = if(appStorage.getCountryFilter() == "") appStorage.getCountryCode() else appStorage.getCountryFilter()
}

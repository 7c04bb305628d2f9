/*
 * Narrows a partner list to the chosen categories. The suspend overload reads the selection from
 * the repository, and the other overload takes a list from the caller. Both keep only partners
 * whose category is merkur_cat when lifestyle is disabled. Category observation and reset are
 * passed straight through to the repository.
 */
package mm.com.merkurworld.soldator.ui.partners

import androidx.lifecycle.LiveData
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo

class PartnerCategorizer(
    private val categoriesPersistenceRepo: CategoriesPersistenceRepo,
    private val appConfigurationManager: AppConfigurationManager
) {

    suspend fun categorizePartners(partners: List<PartnerEntity>): List<PartnerEntity> {
        //retrieve selected categories
        val selectedCategories = categoriesPersistenceRepo.getSelectedCategories()

        // Returns before the lifestyle check, so an empty selection leaves partners unfiltered
        // even when lifestyle is disabled.
        if (selectedCategories.isEmpty()) return partners

        if (appConfigurationManager.lifestyleDisabled()) {
            return partners.filter { it.categoriesId == merkur_cat }
        }

        val selectedCategoriesIds = selectedCategories.map { it.id }

        return partners.filter { selectedCategoriesIds.contains(it.categoriesId) }
    }

    fun categorizePartners(
        partners: List<PartnerEntity>,
        selectedCategories: List<CategoryEntity>
    ): List<PartnerEntity> {

        // There is no empty check here, so if nothing is selected and lifestyle is enabled the
        // result is empty.
        val categories = selectedCategories.filter { it.isSelected }

        if (appConfigurationManager.lifestyleDisabled()) {
            return partners.filter { it.categoriesId == merkur_cat }
        }

        // Emits a partner once for each selected category with its id. For example, categoriesId 3
        // against selected ids [3, 5] yields the partner once, but duplicate ids would repeat it.
        return partners.flatMap { partner ->
            categories.filter { partner.categoriesId == it.id }.map {
                partner
            }
        }
    }

    fun categoryLiveData(): LiveData<List<CategoryEntity>> {
        return categoriesPersistenceRepo.observeCategoryChange()
    }

    suspend fun resetCategories() {
        categoriesPersistenceRepo.resetCategory()
    }

    companion object {
        const val merkur_cat = 10
    }
}

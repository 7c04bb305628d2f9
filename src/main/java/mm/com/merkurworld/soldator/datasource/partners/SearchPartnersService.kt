/*
 * Queries locally stored partners through the DAO, handing it the current app language on every
 * call except getAll. The two text searches also re-read the selected categories each time and
 * filter by their ids, while the id and country lookups do not.
 */
package mm.com.merkurworld.soldator.datasource.partners

import android.util.Log
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.PartnersDAO
import com.soldator.core.persistance.database.entitites.PartnerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo

class SearchPartnersService(
    private val localRepo: PartnersDAO,
    private val categoriesPersistence: CategoriesPersistenceRepo,
    private val appStorage: AppStorage
) {
    suspend fun searchFavoritePartners(
        text: String?,
        countryCode: List<String>
    ): List<PartnerEntity>? {
        // A null text is sent as an empty string, and the category ids are read fresh so a changed
        // selection applies to the next search.
        val selectedCategories = categoriesPersistence.getSelectedCategories().map { it.id }

        val query = localRepo.searchFavorite(
                text = text.orEmpty(),
                countryCode = countryCode,
                categories = selectedCategories,
                language = appStorage.getLanguage()
        )

        return query

    }


    suspend fun searchPartners(text: String, countryCode: List<String>): List<PartnerEntity> {
        val selectedCategories = categoriesPersistence.getSelectedCategories().map { it.id }

        val query = localRepo.search(
                text = text.trim(),
                countryCode = countryCode,
                categories = selectedCategories,
                language = appStorage.getLanguage()
        )

        return query

    }

    suspend fun searchPartnersById(id: String): PartnerEntity? {
        val query = localRepo.searchById(
                id,
                language = appStorage.getLanguage()
        )

        return query
    }

    suspend fun searchPartnersWithCategories(
        text: String,
        countryCode: List<String>
    ): List<PartnerEntity>? {
        // No category list is passed, so the selected categories do not narrow this search.
        return localRepo.searchWithoutCategories(text.trim(), countryCode, appStorage.getLanguage())
    }

    /**
     * The DAO query runs only when the flow is collected, and it emits one list per collection.
     */
    fun getPartnersByCountryCode(countryCode: List<String>): Flow<List<PartnerEntity>> = flow {

        Log.d("TIMESTAMPLOAD", "searchcase  countryCode $countryCode lang: ${appStorage.getLanguage()}")
        val query = localRepo.getPartnersByCountryCode(countryCode, appStorage.getLanguage())
        emit(query)

    }

    suspend fun getAll(): List<PartnerEntity> {
        // A null result from the DAO becomes an empty list.
        return localRepo.getAllPartners() ?: listOf()
    }

}

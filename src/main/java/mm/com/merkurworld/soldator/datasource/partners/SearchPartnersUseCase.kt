/*
 * Declares suspend partner search operations; unlike the service, the country lookup returns a
 * plain list rather than a Flow.
 */
package mm.com.merkurworld.soldator.datasource.partners

import com.soldator.core.persistance.database.entitites.PartnerEntity

interface SearchPartnersUseCase {
    /**
     * The returned list type allows null entries as well as a null list.
     */
    suspend fun searchFavoritePartners(
        text: String?,
        countryCode: List<String>
    ): List<PartnerEntity?>?

    suspend fun searchPartners(text: String?, countryCode: List<String>): List<PartnerEntity>?
    suspend fun searchPartnersWithCategories(
        text: String?,
        countryCode: List<String>
    ): List<PartnerEntity>

    suspend fun getPartnersByCountryCode(countryCode: List<String>): List<PartnerEntity>
    suspend fun getAll(): List<PartnerEntity>?
}

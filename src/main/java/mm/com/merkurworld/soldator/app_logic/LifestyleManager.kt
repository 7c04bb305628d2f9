package mm.com.merkurworld.soldator.app_logic

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import mm.com.merkurworld.soldator.datasource.category.CategoryRepository
import mm.com.merkurworld.soldator.datasource.partners.PartnerRepository

/**
 * Class that responsible to control more than one repository
 */
class LifestyleManager(private val partnerRepository: PartnerRepository,
                       private val categoryRepository: CategoryRepository) {

    /**
     * Only the collectors create failed results, and each one carries an exception; success
     * results are built without one, so exception stays null.
     */
    data class LoadDataResult(val success: Boolean, val exception: Exception? = null)

    /**
     * Get the remote categories
     *
     * @return a flow containing the result with operation status and exception.
     * Notifies errors through [LoadDataResult.exception]
     */
    fun loadCategories(): Flow<LoadDataResult?> = flow {
        /**
         * The flow completes without emitting anything when every output is a success, because the
         * collector forwards errors only.
         */
        categoryRepository.fetchRemoteCategories()
            .collect(CategoriesErrorCollector(this))
    }


    /**
     * Get the partners for the current country
     *
     * @return a flow containing the result with operation status and exception.
     * Notifies errors through [LoadDataResult.exception]
     */
    fun loadPartnersForCountry(): Flow<LoadDataResult?> = flow {
        // As with categories, a fully successful fetch completes this flow with no emission at
        // all.
        partnerRepository.fetchPartnersForCurrentCountry()
            .collect(PartnersForCountryErrorCollector(this))
    }

    /**
     * Get the partners by country code en
     *
     * @return a flow containing the result with operation status and exception.
     * Notifies errors through [LoadDataResult.exception]
     */
    fun loadPartnersForEnglish(): Flow<LoadDataResult> = flow {
        // Unlike the other loaders, the collector here emits a success after each output, so this
        // flow emits at least one item per fetched output.
        partnerRepository.fetchPartnersByCode("en")
            .collect(PartnersForEnglishErrorCollector(this))
    }

    /**
     * Delete the stored partners, then get the categories and the partners for the current country
     *
     * @return a flow containing the result with operation status and exception.
     * Notifies errors through [LoadDataResult.exception]
     */
    fun loadDataForCategoriesAndPartnersFromNetwork(): Flow<LoadDataResult> = flow {
        // clean partners
        partnerRepository.deleteAllPartners()
        // Categories and partners are collected concurrently, so their error results can
        // interleave in any order.
        merge(
            // get the categories
            categoryRepository.fetchRemoteCategories(),
            // get the partners
            partnerRepository.fetchPartnersForCurrentCountry()
        ).collect(CategoriesAndPartnersErrorCollector(this))
        // This success is emitted after every error from the merge, so even a run where both
        // fetches failed ends with success = true.
        emit(LoadDataResult(success = true))
    }
}

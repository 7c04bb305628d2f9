/*
 * Reads partners from the local DAO using the stored language. It also fetches partners from the
 * network, tags each with the requested language, and stores them locally before emitting them.
 */
package mm.com.merkurworld.soldator.datasource.partners

import com.soldator.core.Output
import com.soldator.core.network.PartnersService
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.PartnersDAO
import com.soldator.core.persistance.database.entitites.PartnerEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PartnerRepository(private val localRepo: PartnersDAO, private val partnersRepo: PartnersService, private val appStorage: AppStorage) {

    suspend fun getAllPartners() = localRepo.getAllPartnersByLang(appStorage.getLanguage())
    suspend fun deleteAllPartners() = localRepo.deleteAll()

    /**
     * This is a cold flow, so nothing is fetched until it is collected. Each collection emits
     * exactly one Output.
     */
    suspend fun fetchPartnersByCode(language: String): Flow<Output<List<PartnerEntity>>> = flow {

        // we want to fetch from network
        val partners = partnersRepo.getPartnersList(language)
        // check for success
        if(partners is Output.Success){
            partners.data.forEach {
                it.language = language
            }
            // Results are stored only on success. Any other Output is emitted unchanged, and local
            // data stays as it was.
            localRepo.insertAll(partners.data)
            emit(Output.Success(partners.data))
        }else emit(partners)

    }

    /**
     * Uses the same stored language that getAllPartners reads by.
     */
    suspend fun fetchPartnersForCurrentCountry() = fetchPartnersByCode(appStorage.getLanguage())

}

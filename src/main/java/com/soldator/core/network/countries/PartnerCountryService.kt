/*
 * Exposes the category request as a cold flow that emits one Result each time it is collected.
 */
package com.soldator.core.network.countries

import com.soldator.core.network.utils.Result
import com.soldator.core.network.utils.handleResponseFromMunir
import com.soldator.core.persistance.database.entitites.CategoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PartnerCountryService(private val partnerCountryApi: PartnerCountryApi) {

  fun getCountryCategoriesList(url: String): Flow<Result<List<CategoryEntity>>> {
    return flow {
        val response = partnerCountryApi.getCountryCategoriesList(url)
        // The handler maps both success and error NetworkResponse cases into Result. No retry or
        // caching happens here.
        emit(response.handleResponseFromMunir())
    }

  }
}

/*
 * Retrofit endpoint for country categories at a caller-supplied URL. NetworkResponse returns
 * failures as values that carry a typed error body.
 */
package com.soldator.core.network.countries

import com.soldator.core.entities.profile.MunirError
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface PartnerCountryApi {

  @GET
  suspend fun getCountryCategoriesList(
    @Url url: String
  ): NetworkResponse<List<CategoryEntity>, MunirError>
}

/*
 * Declares the Retrofit calls that load partner and category lists, parsed straight into the
 * database entity types. Relative paths resolve under the base URL.
 */
package com.soldator.core.network.api

import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.PartnerEntity

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface PartnersApi {

    @Headers("Accept: application/json")
    @GET("category")
    suspend fun getAllCategoriesList(): List<CategoryEntity>

    /**
     * A null languageCode leaves the query parameter out.
     */
    @Headers("Accept: application/json")
    @GET("partner")
    suspend fun getPartnersList(
        @Query("language_code") languageCode: String?
    ): List<PartnerEntity>

    @Headers("Accept: application/json")
    @GET
    suspend fun getCountryCategoriesList(
        @Url url: String?
    ): List<CategoryEntity>
}

/*
 * Retrofit endpoint that fetches a news list from a URL the caller supplies.
 */
package com.soldator.core.network.countries

import com.soldator.core.persistance.database.entitites.NewsEntity
import retrofit2.http.GET
import retrofit2.http.Url

interface NewsCountryApi {
    @GET
    suspend fun getNews(@Url url: String): List<NewsEntity>
}

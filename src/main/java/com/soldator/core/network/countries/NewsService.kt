/*
 * Offers news fetching either as a one-emission flow or as a direct suspend call. Both go through
 * the inherited execute, which wraps the outcome in Output.
 */
package com.soldator.core.network.countries

import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.persistance.database.entitites.NewsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewsService(private val newsCountryApi: NewsCountryApi): BaseRepository() {
    fun getNews(url: String): Flow<Output<List<NewsEntity>>> = flow {
        emit(getNewsFromNetwork(url))
    }

    suspend fun getNewsFromNetwork(url: String): Output<List<NewsEntity>> =
            execute {
                newsCountryApi.getNews(url)
            }
}

/*
 * Builds flows that fetch country- and language-specific news, about-us, what's-new and category
 * data by composing request URLs from CountryResolver values and calling the matching service. The
 * two push-news methods load the news list, pick one item by a "<country>_<localId>" id and emit a
 * result built from it. The other methods re-emit every service emission unchanged. Each
 * collection calls the service again, since nothing is cached here.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.AboutUsResponse
import com.soldator.core.entities.news.PushNews
import com.soldator.core.entities.whatsnew.WhatNewReponse
import com.soldator.core.network.utils.Result
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.soldator.core.persistance.database.entitites.NewsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CountryRepository(
    private val newsService: NewsService,
    private val documentService: DocumentService,
    private val partnerCountryService: PartnerCountryService,
    private val countryResolver: CountryResolver,
) {

    /**
     * For each Success, insurance news becomes a PushNews with null news and shouldRedirectToWeb
     * false. Any other match, or null when no id matches, is wrapped with shouldRedirectToWeb
     * true. An Error, or any other Output, emits nothing.
     */
    fun pushNewsForNotRegisteredUser(id: String): Flow<PushNews> = flow {
        newsService.getNews("news?language_code=${countryLanguage()}&country=${countryResolver.selectedCountryCode()}&all=1")
            .collect {
                if (it is Output.Success) {
                    val newsEntity = extractNewsEntity(it.data, id)
                    if (isInsuranceNews(newsEntity)) {
                        emit(
                            PushNews(
                                news = null,
                                shouldRedirectToWeb = false
                            )
                        )
                    } else {
                        emit(
                            PushNews(
                                news = newsEntity,
                                shouldRedirectToWeb = true
                            )
                        )
                    }
                    // return@collect only ends this lambda call, not the collection, so later
                    // emissions from getNews are still handled.
                    return@collect
                }
                if (it is Output.Error) {
                    return@collect
                }
            }
    }

    // News ids arrive as "<country>_<localId>"
    private fun extractNewsEntity(
        newsList: List<NewsEntity>,
        id: String,
    ): NewsEntity? = newsList.firstOrNull { "${it.country}_${it.localId}".contentEquals(id) }

    // Italian is requested as German news
    private fun countryLanguage(): String = when (countryResolver.language()) {
        "it" -> "de"
        else -> countryResolver.language()
    }

    // Category "3" marks insurance news
    private fun isInsuranceNews(news: NewsEntity?) =
        news != null && news.newsCategoryId != null && news.newsCategoryId.contentEquals("3")

    /**
     * This is the same lookup without the insurance check. For example, id "de_12" matches only an
     * item whose country is "de" and localId is 12; otherwise null is emitted.
     */
    fun pushNews(id: String): Flow<NewsEntity?> = flow {
        newsService.getNews("news?language_code=${countryLanguage()}&country=${countryResolver.selectedCountryCode()}&all=1")
            .collect {
                if (it is Output.Success) {
                    emit(extractNewsEntity(it.data, id))
                    return@collect
                }
                if (it is Output.Error) {
                    return@collect
                }
            }
    }


    fun lifestyleNews(): Flow<Output<List<NewsEntity>>> = flow {
        // Unlike the push methods, this URL has no all=1 parameter, and Success, Error and any
        // other Output are passed through as received.
        newsService.getNews("news?language_code=${countryLanguage()}&country=${countryResolver.selectedCountryCode()}")
            .collect {
                emit(it)
            }
    }


    fun getAboutUs(lang: String): Flow<Result<List<AboutUsResponse>>> = flow {
        documentService.getAboutUs("${countryResolver.localUrl()}api/about?language_code=$lang")
            .collect {
                emit(it)
            }
    }

    /**
     * This uses countryResolver.language() directly, so "it" is sent as "it" here, unlike the news
     * requests, which send "de".
     */
    fun fetchWhatsNew(version: String): Flow<Result<List<WhatNewReponse>>> = flow {
        val url =
            "${countryResolver.localUrl()}api/whatsnew?language_code=${countryResolver.language()}&whatsnew_version=$version"
        documentService.fetchWhatsNew(url)
            .collect {
                emit(it)
            }
    }

    /**
     * The base URL comes from the selectedCountry argument rather than the resolver's stored
     * selection.
     */
    fun getCountryCategoriesList(selectedCountry: String): Flow<Result<List<CategoryEntity>>> = flow {
        val url = "${
            countryResolver.urlForSelectedCountry(selectedCountry)
        }api/category?language_code=${countryResolver.language()}"
        partnerCountryService.getCountryCategoriesList(url)
            .collect { emit(it) }
    }

}

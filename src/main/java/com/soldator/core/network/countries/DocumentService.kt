/*
 * Wraps three document requests (what's new, privacy policy, about us) in flows that each emit one
 * Result. The caller passes the full URL each time. Nothing is cached, so every call goes to the
 * API.
 */
package com.soldator.core.network.countries

import com.soldator.core.entities.AboutUsResponse
import com.soldator.core.entities.privacyPolicy.PrivacyPolicyResponse
import com.soldator.core.entities.whatsnew.WhatNewReponse
import com.soldator.core.network.utils.Result
import com.soldator.core.network.utils.handleResponseFromMunir
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DocumentService(private val documentCountryApi: DocumentCountryApi) {
    fun fetchWhatsNew(url: String): Flow<Result<List<WhatNewReponse>>> {
        return flow {
            val whatsNewResponse = documentCountryApi.fetchWhatsNew(url)
            // The shared response handler turns the raw API response into a Result. Flow builders
            // are cold, so each new collection of the returned flow repeats the network call.
            emit(whatsNewResponse.handleResponseFromMunir())
        }
    }

    fun fetchPrivacyPolicy(url: String): Flow<Result<PrivacyPolicyResponse>> {
        return flow {
            val privacyPolicyResponse = documentCountryApi.fetchPrivacyPolicy(url)
            emit(privacyPolicyResponse.handleResponseFromMunir())
        }
    }

    fun getAboutUs(url: String): Flow<Result<List<AboutUsResponse>>> {
        return flow {
            val aboutUsResponse = documentCountryApi.getAboutUs(url)
            emit(aboutUsResponse.handleResponseFromMunir())
        }
    }
}

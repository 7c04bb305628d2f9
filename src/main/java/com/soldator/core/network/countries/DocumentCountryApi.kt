/*
 * Fetches document content from a URL given on each call, wrapping either the parsed body or a
 * MunirError error body in NetworkResponse.
 */
package com.soldator.core.network.countries

import com.soldator.core.entities.AboutUsResponse
import com.soldator.core.entities.privacyPolicy.PrivacyPolicyResponse
import com.soldator.core.entities.profile.MunirError
import com.soldator.core.entities.whatsnew.WhatNewReponse
import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface DocumentCountryApi {
    @GET
    suspend fun fetchPrivacyPolicy(@Url url: String): NetworkResponse<PrivacyPolicyResponse, MunirError>

    @GET
    suspend fun fetchWhatsNew(@Url url: String): NetworkResponse<List<WhatNewReponse>, MunirError>

    @GET
    suspend fun getAboutUs(@Url url: String): NetworkResponse<List<AboutUsResponse>, MunirError>

}

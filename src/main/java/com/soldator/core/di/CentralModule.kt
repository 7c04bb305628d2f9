package com.soldator.core.di

import com.soldator.core.network.api.PartnersApi
import com.soldator.core.network.api.ServiceApi
import com.soldator.core.network.countries.DocumentCountryApi
import com.soldator.core.network.countries.NewsCountryApi
import com.soldator.core.network.countries.PartnerCountryApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin module that registers one shared instance per API interface, each created on first request
 * and reused; all five use the same base URL.
 */
val centralModule = module {

    // The base URL goes to the Retrofit definition as a Koin parameter, and create builds a proxy
    // that implements the interface from its annotated methods.
    single { get<Retrofit> { parametersOf("https://apiresources.example/api/") }.create(
        PartnersApi::class.java
    ) }
    single { get<Retrofit> { parametersOf("https://apiresources.example/api/") }.create(
        NewsCountryApi::class.java
    ) }
    single { get<Retrofit> { parametersOf("https://apiresources.example/api/") }.create(
        DocumentCountryApi::class.java
    ) }
    single { get<Retrofit> { parametersOf("https://apiresources.example/api/") }.create(
        PartnerCountryApi::class.java
    ) }
    // The URL string is repeated in all five definitions, so changing the host means editing each
    // one.
    single { get<Retrofit> { parametersOf("https://apiresources.example/api/") }.create(
        ServiceApi::class.java
    ) }
}

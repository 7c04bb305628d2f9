/*
 * Exposes the Croatia and South Tyrol claims APIs as Koin singletons, each created from a
 * container-provided Retrofit instance that is resolved with that API's base URL as a parameter.
 */
package com.soldator.core.di

import com.soldator.core.BuildConfig
import com.soldator.core.network.api.ClaimsCroatiaApi
import com.soldator.core.network.api.ClaimsSouthTyrolApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

val claimsModule = module {
    single {
        get<Retrofit> {
            parametersOf("https://api.claims-hr.example/")
        }.create(ClaimsCroatiaApi::class.java)
    }
    single {
        get<Retrofit> {
            // The test API is used only for the development flavor
            if (BuildConfig.FLAVOR.contentEquals("development")) {
                parametersOf("https://testapi.claims-at.example/")
            } else {
                parametersOf("https://api.claims-at.example/")
            }
        }.create(ClaimsSouthTyrolApi::class.java)
    }
}

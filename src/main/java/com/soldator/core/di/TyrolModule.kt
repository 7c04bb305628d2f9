/*
 * Registers a single shared ClaimSouthTyrolService in Koin, resolving its claims API with a
 * flavor-dependent base URL parameter and its token manager from Koin.
 */
package com.soldator.core.di

import com.soldator.core.BuildConfig
import com.soldator.core.network.ClaimSouthTyrolService
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val tyrolModule = module {
    single {
        ClaimSouthTyrolService(
            // Development builds talk to the test backend
            claimsApi = get {
                // Only the exact flavor name "development" selects the test URL; every other
                // flavor gets the other URL.
                if (BuildConfig.FLAVOR.contentEquals("development")) {
                    parametersOf("https://test-api.claims.example/")
                } else {
                    parametersOf("https://api.claims.example/")
                }
            },
            munirTokenManager = get()
        )
    }
}

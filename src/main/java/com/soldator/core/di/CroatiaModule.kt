/*
 * Registers the Croatia claim service and the claims repository as Koin singletons; the repository
 * is built entirely from container lookups, so every dependency it asks for must be registered
 * before it is first resolved.
 */
package com.soldator.core.di

import com.soldator.core.network.ClaimCroatiaService
import com.soldator.core.repository.ClaimsRepository
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val croatiaModule =  module {
    single {
        ClaimCroatiaService(
            api = get {
                parametersOf("https://api.claims-hr.example/")
            },
            tokenManager = get()
        )
    }
    single {
        ClaimsRepository(
            croatiaService = get(),
            tyrolService = get(),
            claimManager = get(),
            specialCase = get(),
            appStorage = get(),
            munirTokenManager = get()
        )
    }
}

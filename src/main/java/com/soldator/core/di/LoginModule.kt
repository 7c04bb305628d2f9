package com.soldator.core.di

import com.soldator.core.network.ProfileApiService
import com.soldator.core.network.api.ProfileApi
import com.soldator.core.repository.ProfileRepository
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

val loginModule = module {
    // The base URL is passed in by the caller and forwarded to the Retrofit definition
    factory<ProfileApi> { (baseUrl: String) ->
        get<Retrofit>(parameters = { parametersOf(baseUrl) }).create(ProfileApi::class.java)
    }

    // Only countryResolver is injected here; no ProfileApi is passed in.
    single<ProfileApiService> {
        ProfileApiService(
            countryResolver = get()
        )
    }

    // Shared single; loginService resolves to the ProfileService of networkModule.
    single<ProfileRepository> {
        ProfileRepository(
            loginService = get(),
            userStorage = get(),
            appStorage = get(),
        )
    }

}

package com.soldator.core.di

import com.soldator.core.network.TrackingService
import com.soldator.core.network.api.TrackingApi
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.tracking.EventSender
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Tracking module for Koin dependency injection.
 *
 * Provides:
 * - TrackingApi: Retrofit interface for tracking endpoints
 * - TrackingService: service backing the tracking calls
 * - EventSender: built on top of TrackingService
 * - MunirTokenManager: token handling based on ProfileApiService and UserStorage
 */
val trackingModule = module {
    single<TrackingApi> {
        // The Retrofit definition takes the base URL as a parameter, so this API is bound to the
        // tracking host rather than whatever host other modules pass in.
        get<Retrofit>(parameters = { parametersOf("https://centraladmin.retail.example/") })
            .create(TrackingApi::class.java)
    }
    
    // Being a single, every consumer shares one TrackingService, and EventSender below wraps this
    // same instance.
    single<TrackingService> {
        TrackingService(
            api = get(),
            userStorage = get(),
            countryResolver = get(),
            appStorage = get()
        )
    }
    
    single<EventSender> {
        EventSender(get())
    }
    
    // Needs a ProfileApiService and UserStorage from other modules; resolution fails at first use
    // if either is unregistered.
    single<MunirTokenManager> {
        MunirTokenManager(
            profileApiService = get(),
            userStorage = get()
        )
    }
}

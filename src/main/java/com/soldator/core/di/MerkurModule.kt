/*
 * Registers Koin definitions for the Merkur network stack: a MerkurApi built on demand for a given
 * base url, plus single instances of the API resolver, managers and repositories, which receive
 * their dependencies from the same container.
 */
package com.soldator.core.di

import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.managers.TokenManager
import com.soldator.core.network.api.MerkurApi
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.utils.MerkurApiResolver
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.AuthorizationRepository
import com.soldator.core.repository.MerkurRepository
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

val merkurModule = module {
    // The Retrofit instance is resolved for the given base url
    factory<MerkurApi> { (baseUrl: String) -> get<Retrofit> { parametersOf(baseUrl) }.create(MerkurApi::class.java) }
    single { MerkurApiResolver(countryResolver = get()) }
    single { AuthorizationManager(authorizationRepository = get(), userManagement = get()) }
    single { TokenManager(authorizationManager = get(), userManagement = get()) }
    single { AuthorizationRepository(merkurApi = get()) }
    single { MerkurRepository(merkurApi = get(), tokenManager = get()) }
}

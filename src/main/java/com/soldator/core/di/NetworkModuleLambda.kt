/*
 * Registers the networking bindings into a Koin module. Each binding passes its dependencies to a
 * matching Definition function, and get() resolves those dependencies by type. Koin resolves
 * definitions lazily, so the order of declaration does not limit which bindings can depend on
 * which.
 */
package com.soldator.core.di

import com.soldator.core.network.PartnersService
import com.soldator.core.network.ProfileService
import com.soldator.core.network.UtilityService
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.DocumentService
import com.soldator.core.network.countries.NewsService
import com.soldator.core.network.countries.PartnerCountryService
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.network.utils.ConnectivityChecker
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a (Module) -> Unit
 * configuration function is expected. invoke fills the module it receives.
 */
internal object NetworkModuleLambda : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    module.single<HttpLoggingInterceptor> { HttpLoggingInterceptorDefinition(get()) } 
    // This client is registered under the qualifier KUNDEN_CLIENT, so a lookup must use
    // named("KUNDEN_CLIENT") to resolve it.
    module.single<OkHttpClient>(named("KUNDEN_CLIENT")) { OkHttpClientDefinition(get(), get()) } 
    // factory, unlike single, builds a new Retrofit on every resolution instead of sharing one
    // instance.
    module.factory<Retrofit> { RetrofitDefinition(get()) } 
    // Each single here is built once per Koin container on first request and reused afterwards.
    module.single<UtilityService> { UtilityServiceDefinition(get()) } 
    module.single<PartnersService> { PartnersServiceDefinition(get()) } 
    module.single<NewsService> { NewsServiceDefinition(get()) } 
    module.single<DocumentService> { DocumentServiceDefinition(get()) } 
    module.single<PartnerCountryService> { PartnerCountryServiceDefinition(get()) } 
    module.single<CountryResolver> { CountryResolverDefinition(get()) } 
    module.single<SouthTyrolSpecialCase> { SouthTyrolSpecialCaseDefinition(get()) } 
    module.single<CroatiaSpecialCase> { CroatiaSpecialCaseDefinition(get()) } 
    module.single<CountryRepository> { CountryRepositoryDefinition(get()) } 
    module.single<ConnectivityChecker> { ConnectivityCheckerDefinition(get()) } 
    module.single<ProfileService> { ProfileServiceDefinition(get()) } 
  }
}

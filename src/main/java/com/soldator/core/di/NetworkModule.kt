/*
 * Builds the network layer for the Koin graph. Each Definition object is a factory whose invoke
 * makes one piece from its inputs. Those that are KoinComponents pull their other dependencies
 * from the running container with get(), so Koin must be started before any of them runs. Data
 * flows from the logging interceptor into the one named client, from that client into a Retrofit
 * per base URL, and from those into the APIs the services wrap. Every request passes the server
 * redirection first, then the token interceptor, then logging.
 */
package com.soldator.core.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.soldator.core.network.PartnersService
import com.soldator.core.network.ProfileService
import com.soldator.core.network.UtilityService
import com.soldator.core.network.api.PartnersApi
import com.soldator.core.network.api.ServiceApi
import com.soldator.core.network.countries.CountryRepository
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.DocumentCountryApi
import com.soldator.core.network.countries.DocumentService
import com.soldator.core.network.countries.NewsCountryApi
import com.soldator.core.network.countries.NewsService
import com.soldator.core.network.countries.PartnerCountryApi
import com.soldator.core.network.countries.PartnerCountryService
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.network.utils.ConnectivityChecker
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.repository.remote.TokenInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network graph that NetworkModuleLambda declares: the shared client, the Retrofit factory and
 * the services on top of them.
 */
val networkModule = module(moduleDeclaration = NetworkModuleLambda)

/** Logs the traffic in a debuggable build only. */
internal object HttpLoggingInterceptorDefinition {
    operator fun invoke(context: Context) = HttpLoggingInterceptor().apply {
        // The debuggable bit is tested on the running app's own flags, so a release build logs
        // nothing and a debuggable one logs headers and bodies.
        level = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }
}

/** The one client every Retrofit instance shares ("KUNDEN_CLIENT"). */
internal object OkHttpClientDefinition {
    /**
     * Order matters: interceptors run as added, so logging comes last and records the rewritten
     * URL together with whatever TokenInterceptor put on the request.
     */
    operator fun invoke(logging: HttpLoggingInterceptor, context: Context): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ServerSettingInterceptor)
        .addInterceptor(TokenInterceptor(context))
        .addInterceptor(logging)
        .build()
}

/**
 * The setting `soldator.server` (a system property, e.g. http://127.0.0.1:40123) sends every request
 * to that one server: a request to any other host goes to <server>/<original host>/<original path>
 * with its query (the original port is dropped). Unset, the code's own addresses stay.
 */
internal object ServerSettingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The property is read on every request, so setting or clearing it applies from the next
        // call; a value that is not a valid URL makes toHttpUrl throw.
        val server = System.getProperty("soldator.server")?.toHttpUrl()
        // Only hosts are compared, so a request already aimed at the server's host passes
        // untouched, whatever its port.
        if (server == null || request.url.host == server.host) return chain.proceed(request)
        val url = server.newBuilder()
            .addPathSegment(request.url.host)
            .addEncodedPathSegments(request.url.encodedPath.removePrefix("/"))
            .encodedQuery(request.url.encodedQuery)
            .build()
        // Only the URL changes; method, headers and body are kept.
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

/** A Retrofit for the base URL given as the Koin parameter (it must end with a slash). */
internal object RetrofitDefinition : KoinComponent {
    /**
     * The client is looked up by its qualifier on each build, so every Retrofit shares its
     * interceptors; the call adapter lets API methods declared as NetworkResponse return failures
     * as values.
     */
    operator fun invoke(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(get(named("KUNDEN_CLIENT")))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .build()
}

internal object UtilityServiceDefinition : KoinComponent {
    /**
     * The three get() calls resolve CountryResolver, AppStorage and MunirTokenManager by
     * UtilityService's parameter types.
     */
    operator fun invoke(api: ServiceApi) = UtilityService(api, get(), get(), get())
}

internal object PartnersServiceDefinition {
    operator fun invoke(api: PartnersApi) = PartnersService(api)
}

internal object NewsServiceDefinition {
    operator fun invoke(api: NewsCountryApi) = NewsService(api)
}

internal object DocumentServiceDefinition {
    operator fun invoke(api: DocumentCountryApi) = DocumentService(api)
}

internal object PartnerCountryServiceDefinition {
    operator fun invoke(api: PartnerCountryApi) = PartnerCountryService(api)
}

internal object CountryResolverDefinition {
    operator fun invoke(appStorage: AppStorage) = CountryResolver(appStorage)
}

internal object SouthTyrolSpecialCaseDefinition {
    operator fun invoke(countryResolver: CountryResolver) = SouthTyrolSpecialCase(countryResolver)
}

internal object CroatiaSpecialCaseDefinition {
    operator fun invoke(countryResolver: CountryResolver) = CroatiaSpecialCase(countryResolver)
}

internal object CountryRepositoryDefinition : KoinComponent {
    operator fun invoke(countryResolver: CountryResolver) = CountryRepository(get(), get(), get(), countryResolver)
}

internal object ConnectivityCheckerDefinition {
    operator fun invoke(context: Context) = ConnectivityChecker(context)
}

internal object ProfileServiceDefinition : KoinComponent {
    /**
     * get() supplies the MunirTokenManager that ProfileService takes second.
     */
    operator fun invoke(countryResolver: CountryResolver) = ProfileService(countryResolver, get())
}

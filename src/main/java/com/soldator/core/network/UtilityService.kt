/*
 * Appends its paths directly to CountryResolver.localUrl, so that URL must end with a slash. Every
 * collection of a returned flow sends the request again and emits one reply.
 */
package com.soldator.core.network

import com.haroldadmin.cnradapter.NetworkResponse
import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.entities.profile.MunirError
import com.soldator.core.entities.profile.PushNotification
import com.soldator.core.network.api.ServiceApi
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The selected country host's app documents and push receipts. Each call is a cold flow of one value.
 */
class UtilityService(
    private val serviceApi: ServiceApi,
    private val countryResolver: CountryResolver,
    private val appStorage: AppStorage,
    private val munirTokenManager: MunirTokenManager
) : BaseRepository() {

    /** Sent without authorization. */
    fun appDocuments(): Flow<Output<AppDocumentsPresponse>> = flow {
        // The URL is built when the flow is collected, so a country change made before collection
        // is honoured.
        emit(execute { serviceApi.getDocuments(null, "${countryResolver.localUrl()}api/documents") })
    }

    fun pushNotify(id: String, status: String): Flow<NetworkResponse<Void, MunirError>> =
        pushStatus("${countryResolver.localUrl()}api/push/$id/status", status)

    fun pushNotifyCustom(id: String, status: String): Flow<NetworkResponse<Void, MunirError>> =
        pushStatus("${countryResolver.localUrl()}api/push/custom/$id/status", status)

    private fun pushStatus(url: String, status: String) = flow {
        // Device IDs and the token are read at collection, each time it runs.
        val receipt = PushNotification(appStorage.getDeviceID(), appStorage.getDeviceIntallID(), status)
        emit(serviceApi.pushNotify(munirTokenManager.getToken(), url, receipt))
    }
}

/*
 * Posts one tracking event to device/tracking. The NetworkResponse wrapper reports failures as
 * values, with no parsed body in either case.
 */
package com.soldator.core.network.api

import com.soldator.core.entities.tracking.TrackingRequest
import com.haroldadmin.cnradapter.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingApi {

    @POST("device/tracking")
    suspend fun sendEvent(
        @Body trackingRequest: TrackingRequest
    ): NetworkResponse<Void, Void>
}

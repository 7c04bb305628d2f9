/*
 * Builds one TrackingRequest from storage and CountryResolver at send time and posts it through
 * TrackingApi. The optional profile parts are copied from UserStorage with blanks filled in, so a
 * device without a saved profile still reports, with both parts null.
 */
package com.soldator.core.network

import android.os.Build
import com.haroldadmin.cnradapter.NetworkResponse
import com.soldator.core.entities.tracking.TrackingRequest
import com.soldator.core.network.api.TrackingApi
import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage

/**
 * Sends one usage event with this device, its country and language, and the saved country-host
 * profile when there is one. A failure comes back as a value, never thrown.
 */
class TrackingService(
    private val api: TrackingApi,
    private val userStorage: UserStorage,
    private val countryResolver: CountryResolver,
    private val appStorage: AppStorage
) {

    suspend fun sendEvent(eventId: Int, eventOpt: String? = null, type: Int? = null): NetworkResponse<Void, Void> {
        val saved = userStorage.getProfileData()
        val profile = saved?.profile?.let {
            // Missing values become defaults: a null id is sent as 0 and null strings as empty.
            TrackingRequest.Profile(it.clientInstancesLimit.orEmpty(), it.id ?: 0, it.identificationCode.orEmpty(), it.isActive.orEmpty())
        }
        // The push token comes from AppStorage rather than the saved data, so it is the device's
        // current one.
        val profileData = saved?.profileData?.let {
            TrackingRequest.ProfileData(
                it.clientCountry.orEmpty(), it.clientLanguage.orEmpty(), it.createdAt, it.dateValidated, it.email,
                it.firstName.orEmpty(), it.id, it.lastName.orEmpty(), it.lastValidationStatusSync, it.loyaltyBonusProgram,
                it.loyaltyProgramEntries, it.phone.orEmpty(), appStorage.getPushToken(), it.termsAccepted, it.updatedAt
            )
        }
        // The selected country code fills both clientCountry and newsCountry.
        val request = TrackingRequest(
            deviceUuid = appStorage.getDeviceID(),
            deviceOs = "android",
            deviceOsVersion = Build.VERSION.RELEASE,
            pushToken = appStorage.getPushToken(),
            clientCountry = countryResolver.selectedCountryCode(),
            clientLanguage = countryResolver.language(),
            newsCountry = countryResolver.selectedCountryCode(),
            eventOpt = eventOpt,
            eventId = eventId,
            eventsType = type,
            profile = profile,
            profileData = profileData,
            device_uuid_install = appStorage.getDeviceIntallID()
        )
        // Void on both sides: the caller learns only whether the request succeeded, and what kind
        // of failure it was.
        return api.sendEvent(request)
    }
}

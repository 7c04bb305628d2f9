/*
 * Submits a user's profile to the profile service and reports the outcome as one Boolean per flow
 * collection. loginUser re-emits what the private login flow produces. login turns the checkbox
 * into "1" or "0" and calls saveProfile. On success it stores the returned profile and, when terms
 * come back accepted, records the privacy policy version from stored app documents. saveProfile
 * adds the device ID and push token from app storage to the request.
 */
package com.soldator.core.repository

import com.soldator.core.BaseRepository
import com.soldator.core.Output
import com.soldator.core.network.ProfileService
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileRepository(private val loginService: ProfileService, private val userStorage: UserStorage, private val appStorage: AppStorage) : BaseRepository() {

    fun loginUser(personalId: String, checked: Boolean, firstname: String, lastname: String, email: String): Flow<Boolean> = flow {
        login(personalId, checked, firstname, lastname, email).collect {
            emit(it)
        }
    }

    private fun login(personalId: String, privacy: Boolean, firstname: String, lastname: String, email: String): Flow<Boolean> = flow {

        // Nothing runs until the flow is collected, and each collection sends a new save request.
        val saveResult = saveProfile(personalId, if (privacy) "1" else "0", firstname, lastname, email)
        when (saveResult) {
            is Output.Success -> {
                //if terms were accepted during profile setup, accept the current privacy policy version
                userStorage.saveProfileData(saveResult.data)
                // This checks the server's returned value, not the flag that was sent. If no app
                // documents are stored, the acceptance step is skipped and true is still emitted.
                if (saveResult.data.profileData.termsAccepted.contentEquals("1")) {
                    appStorage.getAppDocuments()?.let {
                        userStorage.acceptPP(it.ppVersion)
                    }
                }
                emit(true)
            }
            is Output.Error -> {
                emit(false)
            }
            else -> {
                // Any result other than Success counts as failure, so true means the profile was
                // saved and stored.
                emit(false)
            }
        }
    }

    private suspend fun saveProfile(personalId: String, privacy: String, firstname: String, lastname: String, email: String) = execute {

        loginService.saveProfile(
            deviceId = appStorage.getDeviceID(),
            pushToken = appStorage.getPushToken(),
            personalId = personalId,
            termsAccepted = privacy,
            firstName = firstname,
            lastName = lastname,
            email = email
        )
    }


}

/*
 * Gives the app one entry point for login state. Credential and token calls pass straight to
 * UserStorage, while registration and claim checks go to the profile DAO and ClaimManager as
 * suspend calls.
 */
package com.soldator.core.persistance.userdata

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.daos.UserProfileDao

class UserManagement(
        private val userStorage: UserStorage,
        private val appStorage: AppStorage,
        private val claimManager: ClaimManager,
        private val userProfileDao: UserProfileDao
) {
    fun saveSessionToken(tokenData: TokenData) = userStorage.saveSessionToken(tokenData)
    fun getSessionToken() = userStorage.getSessionToken()
    fun saveUsername(username: String) = userStorage.saveUsername(username)
    fun getUsername() = userStorage.getUsername()
    fun savePassword(password: String) = userStorage.savePassword(password)
    fun getPassword() = userStorage.getPassword()

    /**
     * Counts as logged in whenever any token is stored, because the absolute expiry in expiresIn
     * is not compared with the clock here.
     */
    fun hasUserLogged() = getSessionToken() != null
    fun hasCredentials() = getUsername() != null && getPassword() != null
    /**
     * Clears the encrypted keys first, then calls deleteAll on the profile DAO, then passes false
     * to setBiopmetric.
     */
    suspend fun logOffUser() {
        userStorage.clearAllData()
        userProfileDao.deleteAll()
        appStorage.setBiopmetric(false)
    }
    suspend fun isUserRegistered() = userProfileDao.getUser() != null
    suspend fun canUploadClaims() = claimManager.claimEnabled()
    suspend fun isDZOEnabled() = claimManager.claimTypeExists(ClaimManager.ClaimType.DZO)
    suspend fun isDODEnabled() = claimManager.claimTypeExists(ClaimManager.ClaimType.DOD)
}

/*
 * Keeps user data in encrypted shared preferences. Credentials, flags and versions are stored as
 * plain strings and booleans, while tokens, the profile and the IBAN are stored as Gson JSON
 * strings. Every write calls commit, which writes synchronously, so the value is on disk when the
 * call returns. JSON getters return null when their key is absent, because the empty-string
 * default makes Gson yield null. clearAllData serves as the logout path for UserManagement.
 */
package com.soldator.core.persistance.userdata

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.soldator.core.entities.profile.ProfileDataResponse
import com.soldator.core.entities.profile.croatia.UserIban
import com.google.gson.Gson

/**
 * Shared preference manager for storing user data encrypted
 */
class UserStorage(private val context: Context) {

    /**
     * Preference key names; changing a value leaves data saved under the old key unreachable.
     */
    companion object {
        private const val CLAIM_INFO = "clain_info_sent"
        private const val USERMANE = "username"
        private const val PASSWORD = "password"
        private const val SESSION_TOKEN = "token"
        private const val MUNIR_TOKEN = "munir_token"
        private const val XSRF_TOKEN = "tokenXSRF"
        private val LOGIN_DATA = "loginData"
        private val PROFILE_DATA = "saveProfileData"
        private val CROATIA_DATA = "saveCroatiaData"
        private val CROATIA_DATA_IBAN = "croatiaManuelIban"
        private val USER_DATA_PROFILE_SERVER = "userOtherData"
        private val PRIVACY_ACCEPTED = "ppaccept"
        private val PRIVACY_ACCEPTED_VERSION = "privacy_accepted_version"
        private val TERMS_ACCEPTED_VERSION = "terms_accepted_version"
        private val TERMS_ACCEPTED = "termsaccept"
    }

    /**
     * Gson maps stored objects field by field through reflection, so renaming a field in
     * TokenData, MunirToken, ProfileDataResponse or UserIban leaves that field unfilled when older
     * saved JSON is read.
     */
    private val gson = Gson()

    /**
     * Opens the preference file on construction, creating it if needed. Keys are encrypted with
     * AES256-SIV and values with AES256-GCM, under a master key held in the Android keystore, so
     * building a UserStorage does file and keystore work.
     */
    val st: SharedPreferences = EncryptedSharedPreferences.create(
            "com.soldator.core.encrypted",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
    /**
     * Sets the claim-info flag to false; claimInfoSent sets it to true, and the reader returns
     * false when the flag was never set.
     */
    fun resetClaimInfo() {
        st.edit().putBoolean(CLAIM_INFO, false).commit()
    }

    fun claimInfoSent() {
        st.edit().putBoolean(CLAIM_INFO, true).commit()
    }

    fun isLClainInfoSent(): Boolean {
        return st.getBoolean(CLAIM_INFO, false)
    }
    fun saveUsername(username: String) {
        st.edit().putString(USERMANE,username).commit()
    }

    fun getUsername(): String? {
        return st.getString(USERMANE,null)
    }

    fun savePassword(password: String) {
        st.edit().putString(PASSWORD,password).commit()
    }

    fun getPassword(): String? {
        return st.getString(PASSWORD,null)
    }

    /**
     * The token goes through Gson rather than its Parcelable form, so expiresIn keeps the absolute
     * millisecond value it already holds.
     */
    fun saveSessionToken(sessionToken: TokenData) {
        val sessionTokenJSON = gson.toJson(sessionToken)
        st.edit().putString(SESSION_TOKEN,sessionTokenJSON).commit()
    }

    /**
     * With no saved token, the empty default makes Gson return null, and
     * UserManagement.hasUserLogged relies on that null.
     */
    fun getSessionToken(): TokenData? {
        val prefString :String = st.getString(SESSION_TOKEN,"") ?: ""
        return gson.fromJson(prefString, TokenData::class.java)
    }
    fun saveMunirToken(munirToken: MunirToken) {
        val munirJSON = gson.toJson(munirToken)
        st.edit().putString(MUNIR_TOKEN,munirJSON).commit()
    }

    fun getMunirToken(): MunirToken? {
        val prefString :String = st.getString(MUNIR_TOKEN,"") ?: ""
        return gson.fromJson(prefString, MunirToken::class.java)
    }
    /**
     * This overload sets the flag and records the version, while the Boolean overload only sets
     * the flag and leaves any stored version unchanged.
     */
    fun acceptPP(version : String){
        st.edit().putBoolean(PRIVACY_ACCEPTED,true).commit()
        st.edit().putString(PRIVACY_ACCEPTED_VERSION,version).commit()
    }
    fun acceptPP(accepte : Boolean){
        st.edit().putBoolean(PRIVACY_ACCEPTED,accepte).commit()
    }

    fun updatePPversion(privacyVersion: String) {
        st.edit().putString(PRIVACY_ACCEPTED_VERSION,privacyVersion).commit()
    }



    fun isPPscspted(): Boolean {
        return st.getBoolean(PRIVACY_ACCEPTED,false)
    }

    fun isTSaccepted(): Boolean {
        return st.getBoolean(TERMS_ACCEPTED,false)
    }


    /**
     * Clears only the flag; the accepted privacy version stays stored until it is overwritten or
     * clearAllData runs.
     */
    fun resetPP(){
        st.edit().putBoolean(PRIVACY_ACCEPTED,false).commit()
    }
    fun acceptTerms(terms : String){
        st.edit().putBoolean(TERMS_ACCEPTED,true).commit()
        st.edit().putString(TERMS_ACCEPTED_VERSION,terms).commit()
    }

    fun getPrivacyAcceptedVersion(): String?{
        return st.getString(PRIVACY_ACCEPTED_VERSION, null)
    }

    fun getTermsAcceptedVersion(): String?{
        return st.getString(TERMS_ACCEPTED_VERSION, null)
    }


      fun resetTerms(){
        st.edit().putBoolean(TERMS_ACCEPTED,false).commit()
    }

    fun removeToken() {
        st.edit().remove(SESSION_TOKEN).commit()
    }
    fun saveProfileData(userDataResponse: ProfileDataResponse) {
        val userProfileData = gson.toJson(userDataResponse)
        st.edit().putString(PROFILE_DATA,userProfileData).commit()
    }

    fun getProfileData(): ProfileDataResponse? {
        return gson.fromJson(st.getString(PROFILE_DATA, ""), ProfileDataResponse::class.java)
    }
    fun saveCroatiaIban(data: UserIban) {
        val ibanData = gson.toJson(data)
        st.edit().putString(CROATIA_DATA_IBAN,ibanData).commit()
    }
    fun getCroatiaIban(): UserIban? {
        return gson.fromJson(st.getString(CROATIA_DATA_IBAN, ""), UserIban::class.java)
    }

    /**
     * Each key is removed in its own committed edit. The username, password, Munir token and
     * claim-info keys are not in this list, so they remain after a logout.
     */
    fun clearAllData(){
        st.edit().remove(LOGIN_DATA).commit()
        st.edit().remove(PROFILE_DATA).commit()
        st.edit().remove(SESSION_TOKEN).commit()
        st.edit().remove(XSRF_TOKEN).commit()
        st.edit().remove(PRIVACY_ACCEPTED).commit()
        st.edit().remove(TERMS_ACCEPTED).commit()
        st.edit().remove(PRIVACY_ACCEPTED_VERSION).commit()
        st.edit().remove(TERMS_ACCEPTED_VERSION).commit()
        st.edit().remove(USER_DATA_PROFILE_SERVER).commit()
        st.edit().remove(CROATIA_DATA).commit()
        st.edit().remove(CROATIA_DATA_IBAN).commit()
    }



}

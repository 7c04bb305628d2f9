/*
 * Persists app settings in two key-value stores: the plain SharedPreferences passed in holds
 * flags, country choices, a download timestamp and the partner refresh interval, while an
 * encrypted store built in this class holds device IDs, push token, language, lock and biometric
 * switches and serialized app documents. Every write is committed synchronously, and every read
 * supplies a default when the key is absent. The encrypted store is created while the object is
 * constructed, so the context must be usable at that point. clearAppData resets most keys in both
 * stores.
 */
package com.soldator.core.persistance.appdata

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppStorage(private val context: Context, private val sharedPrefs: SharedPreferences) {

    companion object {
        const val WHATSNEWVERSION = "whatsnewversion"
        const val FIRST_LOGIN = "first_login"
        const val APPDOCUMENTS = "appDocuments"
        const val LOCK = "lock"
        const val DEVICEID = "deviceid"
        const val DEVICEID_INSTALL = "deviceInstall"
        const val PUSH_TOKEN = "pushToken"
        const val ANIMATION_SHOWN = "animation_shown"
        const val BIOMETRIC = "biometric"
        const val TOP_WIDGET_SHOW = "top_widget_shown"
        const val TIMESTAMP = "download_timestamp"
        /**
         * The key text differs from the constant name; changing it would lose intervals already
         * saved under the current text.
         */
        const val REFRESH_PARTNERS = "refreh_artners"
    }

    fun putTopWidgetShown(shown:Boolean){
        sharedPrefs.edit().putBoolean(TOP_WIDGET_SHOW,shown).commit()
    }

    fun getTopWidgetShown() = sharedPrefs.getBoolean(TOP_WIDGET_SHOW,false)

    fun putTimeStamp(timestamp:Long){
        sharedPrefs.edit().putLong(TIMESTAMP,timestamp).commit()
    }
    /**
     * Returns 0 when no timestamp has been stored.
     */
    fun getTimeStamp() = sharedPrefs.getLong(TIMESTAMP,0)



    /**
     * Parses a stored interval such as 12h into milliseconds: all characters but the last form the
     * number, and the last picks the unit, h for hours, m for minutes, anything else seconds. The
     * default 12h gives 43,200,000; 30m gives 1,800,000; 45s gives 45,000. A value that is not
     * digits followed by one unit character makes toLong throw.
     */
    fun getPartnerRefresh():Long{
        return sharedPrefs.getString(REFRESH_PARTNERS,"12h")?.let {
            val number = it.substring(0,it.length-1).toLong()
            val modifier = it.last()
            if(modifier =='h'){
                TimeUnit.MILLISECONDS.convert(number,TimeUnit.HOURS)
            }else if(modifier=='m'){
                TimeUnit.MILLISECONDS.convert(number,TimeUnit.MINUTES)
            }else{
                TimeUnit.MILLISECONDS.convert(number,TimeUnit.SECONDS)
            }
        } ?: 0L
    }
    /**
     * Returns the raw interval text as written by setPartnerRefresh, defaulting to 12h.
     */
    fun getPartnerRefreshAsString():String?{
        return sharedPrefs.getString(REFRESH_PARTNERS,"12h")
    }
    fun setPartnerRefresh(timestamp:String){
        sharedPrefs.edit().putString(REFRESH_PARTNERS,timestamp).commit()
    }

    fun putAnimationShown(){
        sharedPrefs.edit().putBoolean(ANIMATION_SHOWN,true).commit()
    }
    fun isAnimationShown() = sharedPrefs.getBoolean(ANIMATION_SHOWN,false)


    /**
     * Writes false under firststart, so isFirstStart, which defaults to true, reports true only
     * until this is called.
     */
    fun putFirstStart(){
        sharedPrefs.edit().putBoolean("firststart",false).commit()
    }
    fun isFirstStart() = sharedPrefs.getBoolean("firststart",true)

    /**
     * Only marks that a country was chosen; the choice itself is stored by setCountry and
     * setCountryCode.
     */
    fun userSelectedCountry(){
        sharedPrefs.edit().putBoolean("userSelectedCountry",true).commit()
    }

    fun isUserSelectedCountry() = sharedPrefs.getBoolean("userSelectedCountry",false)

    fun putCountryFilter(code:String){
        sharedPrefs.edit().putString("selectedCountryCodeForFilter",code).commit()
    }

    fun getCountryFilter():String{
       return sharedPrefs.getString("selectedCountryCodeForFilter","") ?: ""
    }
    fun setCountryCode(countryCode: String){
        sharedPrefs.edit().putString("selectedCountryCode",countryCode).commit()
    }

    fun getCountryCode():String{
       return  sharedPrefs.getString("selectedCountryCode","") ?: ""
    }
    fun setCountry(coutryName : String){
        sharedPrefs.edit().putString("selectedCountry",coutryName).commit()
    }
    fun getCountry():String{
       return  sharedPrefs.getString("selectedCountry","") ?: ""
    }

    /**
     * Preference keys are encrypted with AES256-SIV and values with AES256-GCM, under a master key
     * fetched from or created in the Android keystore.
     */
    val st: SharedPreferences = EncryptedSharedPreferences.create(
        "com.soldator.coreapp.encrypted",
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    private val gson = Gson()


    fun setBiopmetric(biometricOn : Boolean){
        st.edit().putBoolean(BIOMETRIC,biometricOn).commit()
    }

    fun getBiometric() = st.getBoolean(BIOMETRIC,false)

    /**
     * Stores the ID it is given; unlike generateInstallID, it does not create one.
     */
    fun generateNewDeviceID(generatedID: String) {
        st.edit().putString(DEVICEID, generatedID).commit()
    }
    fun getDeviceID():String{
        return st.getString(DEVICEID,"") ?: ""
    }
    /**
     * Creates a new random UUID on every call, replacing any earlier install ID.
     */
    fun generateInstallID() {
        val generatedID = UUID.randomUUID().toString()
        st.edit().putString(DEVICEID_INSTALL, generatedID).commit()
    }
    fun getDeviceIntallID():String{
        return st.getString(DEVICEID_INSTALL,"") ?: ""
    }
    fun saveLanguage(newLanguageCode:String){
        st.edit().putString("phoneLanguage",newLanguageCode).commit()
    }
    fun getLanguage():String{
        return st.getString("phoneLanguage","en") ?: ""
    }

    fun savePushToken(token: String) {
        st.edit().putString(PUSH_TOKEN, token).commit()
    }
    fun getPushToken():String{
        return st.getString(PUSH_TOKEN,"en") ?: ""
    }



    /**
     * The documents are kept as a single Gson JSON string, which getAppDocuments reads back.
     */
    fun saveAppDocuments(data: AppDocumentsPresponse) {
        Log.d("DOCUMENTSS","saveAppDocuments")
        val json = gson.toJson(data)
        st.edit().putString(APPDOCUMENTS, json).commit()
    }

    fun getAppDocuments():AppDocumentsPresponse? {
        Log.d("DOCUMENTSD","getAppDocuments")
        // An absent entry gives an empty string, which Gson turns into null.
        val json = st.getString(APPDOCUMENTS,"") ?: ""
        return gson.fromJson(json, AppDocumentsPresponse::class.java)
    }

    fun setAppLock(shouldLock : Boolean){
        st.edit().putBoolean(LOCK, shouldLock).commit()
    }

    fun shouldLock(): Boolean {
        return st.getBoolean(LOCK, false)
    }

    fun setWhatsNewVersion(version: String) {
        st.edit().putString(WHATSNEWVERSION, version).commit()
    }
    fun getWhatsNewVersion(): String? {
       return st.getString(WHATSNEWVERSION, "0") ?: ""
    }

    fun userIsLoggingForFirstTime() {
        st.edit().putBoolean(FIRST_LOGIN, true).commit()
    }

    /**
     * Reads and clears the flag in one call, so it returns true at most once after
     * userIsLoggingForFirstTime, then false until that method is called again.
     */
    fun userHasLogInForFirstTime():Boolean {
        val isFirstLogIn = st.getBoolean(FIRST_LOGIN,false)
        st.edit().putBoolean(FIRST_LOGIN, false).commit()
        return isFirstLogIn
    }

    /**
     * Each removal is committed separately. The top widget, download timestamp, partner refresh
     * interval and animation keys in the plain store are kept.
     */
    fun clearAppData() {
        st.edit().remove(DEVICEID).commit()
        st.edit().remove(PUSH_TOKEN).commit()
        st.edit().remove(DEVICEID_INSTALL).commit()
        st.edit().remove(APPDOCUMENTS).commit()
        st.edit().remove(LOCK).commit()
        st.edit().remove(WHATSNEWVERSION).commit()
        st.edit().remove(FIRST_LOGIN).commit()
        st.edit().remove(BIOMETRIC).commit()
        st.edit().remove("phoneLanguage").commit()
        sharedPrefs.edit().remove("selectedCountry").commit()
        sharedPrefs.edit().remove("selectedCountryCode").commit()
        sharedPrefs.edit().remove("selectedCountryCodeForFilter").commit()
        sharedPrefs.edit().remove("userSelectedCountry").commit()
        sharedPrefs.edit().remove("firststart").commit()
    }
}

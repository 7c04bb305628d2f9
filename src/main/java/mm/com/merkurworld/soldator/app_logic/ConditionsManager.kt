/*
 * Compares the terms and privacy versions the user accepted, read from UserStorage, with the
 * versions in the app documents held by AppStorage, and records or clears acceptance. The check
 * methods fall back to the local version when no server documents are stored, so missing documents
 * count as no change. When a version differs, the check methods call the reset methods, so
 * checking also changes stored state. The accept and upgrade methods copy the current document
 * versions into UserStorage and do nothing when no documents are stored.
 */
package mm.com.merkurworld.soldator.app_logic

import android.util.Log

import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage

class ConditionsManager(
    private val appStorage: AppStorage,
    private val userStorage: UserStorage
) {

    /*--- Private help functions ---*/

    private fun getAppDocuments(): AppDocumentsPresponse? {
        return appStorage.getAppDocuments()
    }

    /**
     * Returns true only when a local accepted version exists and differs from the server's. For
     * example, local "3" against server "4" gives true and clears acceptance. A missing local
     * version always gives false.
     */
    fun checkTCChanged(): Boolean {
        val localTermsVersion = userStorage.getTermsAcceptedVersion() ?: ""
        val serverTermsVersion =getAppDocuments()?.androidTcVersion ?: localTermsVersion
        Log.d("TERMSCHANGED","localTermsVersion: " + localTermsVersion)
        Log.d("TERMSCHANGED","serverTermsVersion: " + serverTermsVersion)
        var terms = false
        if (localTermsVersion != "") {
            if (localTermsVersion != serverTermsVersion) {
                terms = true
                // Clearing the accepted flag is a side effect of the check; the accepted version
                // stays, so later calls report the change until the new terms are accepted.
                resetTerms()
            }
        }
        Log.d("TERMSCHANGED","terms: " + terms)
        return terms
    }

    /**
     * Applies the checkTCChanged rule to terms and privacy separately, resets each version that
     * differs, and returns true when either one differs. Unlike checkTCChanged, it writes no log
     * lines.
     */
    fun checkIfTTOrPPChanged(): Boolean {
        val localTermsVersion = userStorage.getTermsAcceptedVersion() ?: ""
        val privacyPolicyVersion = userStorage.getPrivacyAcceptedVersion() ?: ""
        val serverTermsVersion = getAppDocuments()?.androidTcVersion ?: localTermsVersion
        val serverPrivacyPolicyVersion = getAppDocuments()?.ppVersion ?: privacyPolicyVersion
        var terms = false
        var privacy = false
        if (localTermsVersion != "") {
            if (localTermsVersion != serverTermsVersion) {
                terms = true
            }
        }
        if (privacyPolicyVersion != "") {
            if (privacyPolicyVersion != serverPrivacyPolicyVersion) {
                privacy = true
            }
        }
        if (terms && privacy) {
            resetPP()
            resetTerms()
            return true
        } else if (terms) {
            resetTerms()
            return true
        } else if (privacy) {
            resetPP()
            return true
        }
        return false
    }

    fun userDidAcceptTerms(): Boolean {
        return userStorage.isTSaccepted()
    }

    /**
     * Falls back to an empty string when no documents are stored, whereas
     * currentEcommucationVersion returns null in that case.
     */
    fun currentPPversion(): String {
        return getAppDocuments()?.ppVersion ?: ""
    }

    fun currentTCversion(): String {
        return getAppDocuments()?.androidTcVersion ?: ""
    }

    fun currentEcommucationVersion(): String? {
        return getAppDocuments()?.eCommunicationVersion
    }

    fun ppAccepted(): Boolean {
        return userStorage.isPPscspted()
    }

    fun tcAccepted(): Boolean {
        return userStorage.isTSaccepted()
    }

    /**
     * Records the privacy version from the stored documents as accepted, so nothing is recorded
     * before documents exist.
     */
    fun acceptPP() {
        getAppDocuments()?.let {
            userStorage.acceptPP(it.ppVersion)
        }
    }

    fun upgradePPVersion() {
        getAppDocuments()?.let {
            userStorage.updatePPversion(it.ppVersion)
        }
    }

    fun acceptTerms() {
        getAppDocuments()?.let {
            userStorage.acceptTerms(it.androidTcVersion)
        }
    }

    fun resetPP() {
        userStorage.resetPP()
    }

    fun resetTerms() {
        userStorage.resetTerms()
    }

}

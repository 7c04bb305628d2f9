/*
 * Saves the what's-new version and compares it with the version in stored app documents.
 */
package mm.com.merkurworld.soldator.app_logic

import com.soldator.core.entities.profile.AppDocumentsPresponse
import com.soldator.core.persistance.appdata.AppStorage

class WhatsNewManager constructor(private val appStorage: AppStorage) {

    fun setWhatsNewFromAppDocuments(appDocumentsPresponse: AppDocumentsPresponse) {
        appStorage.setWhatsNewVersion(appDocumentsPresponse.whatsnewVersion)
    }

    fun whatsNewsVersion(): String = appStorage.getWhatsNewVersion().orEmpty()

    fun isWhatsNewChanged(): Boolean {
        // With no stored documents this is false; otherwise it is true when the versions differ.
        return appStorage.getAppDocuments()?.let { appDocuments ->
            !whatsNewsVersion().contentEquals(appDocuments.whatsnewVersion)
        } ?: false
    }
}

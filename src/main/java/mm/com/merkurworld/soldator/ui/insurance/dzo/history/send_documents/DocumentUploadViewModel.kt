/*
 * Holds state for a screen that sends extra documents for an existing claim. Callers pick a source
 * through chooseImageFrom and get a camera target Uri from getImageStorage. They stage the picked
 * files in fileRepository with storeChoiceImages, set accountOwner, iban and idForSending, and
 * then call sendDodChoiceAdditional. That call sends the staged ADDITIONAL_REQUEST images with the
 * user's personal id and raises the loading event while the flow runs. It clears the staged files
 * on success and reports the boolean result through claimSent.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.soldator.core.FileItem
import com.soldator.core.persistance.appdata.AppStorage

import java.io.File
import java.util.UUID

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.ui.insurance.ClaimsMainService
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.FileRepository
import mm.com.merkurworld.soldator.utils.Event

class DocumentUploadViewModel(
    private val userProfileManager: UserProfileManager,
    private val claimService: ClaimsMainService,
    private val appStorage: AppStorage
) : BaseViewModel() {

    fun selectedLanguage(): String {
        return appStorage.getLanguage()
    }


    /**
     * All three must be set before sendDodChoiceAdditional, which does nothing while any of them
     * is null.
     */
    var accountOwner: String? = null
    var iban: String? = null
    var idForSending: Int? = null


    enum class ChooseFrom {
        GALLERY,
        CAMERA,
        PDF
    }

    /**
     * Receives one Event per result collected from a send, and is read through claimSent.
     */
    internal val _claimSent = MutableLiveData<Event<Boolean>>()
    val claimSent: LiveData<Event<Boolean>>
        get() = _claimSent

    val fileRepository = FileRepository()

    /**
     * Stores the selection only when it is non-empty and its count equals size. For example, 3
     * images with size 3 are stored, while 2 images with size 3, or an empty list, return false
     * and store nothing.
     */
    fun storeChoiceImages(
        images: List<FileItem>,
        size: Int
    ): Boolean {
        if (images.isEmpty() || images.size != size)
            return false

        fileRepository.storeAdditional(images)
        return true
    }

    fun sendDodChoiceAdditional() {
        viewModelScope.launch {
            // This early return is what keeps the !! dereferences in the call below from failing.
            if (accountOwner == null || iban == null || idForSending == null) {
                return@launch
            }
            // Without a profile there is no personal id, so the send is skipped and neither
            // loading nor claimSent changes.
            val user = userProfileManager.getUserProfile() ?: return@launch
            Log.d("SENDINGADDITIONAL", "start sending")
            claimService.sendDodClaimChoiceTyrolAdditionalDocuments(
                accountOwner!!,
                iban!!,
                user.personalId,
                fileRepository.getImages(FileRepository.ImageType.ADDITIONAL_REQUEST) ?: emptyList(),
                idForSending!!
            )
                .onStart {
                    _loading.value = Event(true)
                }
                .onCompletion {
                    _loading.value = Event(false)
                }
                .collect { result ->
                    Log.d(
                        "SENDINGADDITIONAL",
                        "collect size images: ${
                            fileRepository.getImages(FileRepository.ImageType.ADDITIONAL_REQUEST)?.size
                        }"
                    )
                    // On failure the staged files are kept, so a retry sends the same set.
                    // claimSent receives the result in both cases.
                    if (result) // success
                        fileRepository.clearAdditional()
                    Log.d(
                        "SENDINGADDITIONAL",
                        "after clear size images: ${
                            fileRepository.getImages(FileRepository.ImageType.ADDITIONAL_REQUEST)?.size
                        }"
                    )
                    _claimSent.value = Event(result)
                }
        }
    }


    private fun getFileName(): String {
        // A random UUID gives each capture its own name, so earlier files in filesDir are not
        // overwritten. No extension is added.
        return "ImageMerkur_" + UUID.randomUUID().toString()
    }

    fun storageDir(context: Context): String {
        return context.filesDir.toString() + "/"
    }

    /**
     * The file is not created here. The authority must match a declared FileProvider that covers
     * filesDir, or getUriForFile throws IllegalArgumentException.
     */
    fun getImageStorage(activity: Context): Uri {
        val file = File(storageDir(activity), getFileName())
        return FileProvider.getUriForFile(
            activity, activity.applicationContext.packageName + ".fileprovider", file
        )
    }

    val chooseImageFrom: LiveData<Event<ChooseFrom>>
        get() = _chooseImageFrom
    private val _chooseImageFrom = MutableLiveData<Event<ChooseFrom>>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun chooseImageFrom(from: ChooseFrom) {
        _chooseImageFrom.value = Event(from)
    }
}

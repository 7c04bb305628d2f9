/*
 * Drives the insurance claim screens: it stages the files a user picks in a FileRepository, sends
 * DZO and DOD claims through ClaimsMainService using the logged-in profile's personalId, and
 * reports results through LiveData events and a StateFlow of screen states. The UI first calls a
 * store method for each image category, then a send method that reads those staged images back by
 * ImageType and collects the service flow into a collector built with this view model. While a
 * send flow runs, claimSentStatus is false; it becomes true when the flow ends. All loading and
 * sending runs in coroutines on viewModelScope, so callbacks and state updates arrive after the
 * calling method has already returned.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soldator.core.FileItem
import com.soldator.core.entities.kunden.claims.ClaimCombinedInfoRequest
import com.soldator.core.entities.profile.croatia.ClaimsHistory
import com.soldator.core.entities.profile.croatia.PaymentOptions
import com.soldator.core.entities.profile.croatia.UserIban
import com.soldator.core.network.countries.SouthTyrolCheck
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.database.entitites.ClaimTypeEntity
import com.soldator.core.persistance.userdata.ClaimManager
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.persistance.userdata.UserStorage
import com.soldator.core.repository.ClaimsRepository
import com.soldator.core.tracking.EventSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.DodType
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.FileRepository
import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers.PersonItem
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.toNewDate
import java.io.File
import java.io.IOException
import java.util.UUID

class InsuranceViewModel(
    private val userManagment: UserManagement,
    private val userStorage: UserStorage,
    private val userProfileManager: UserProfileManager,
    private val repository: ClaimsRepository,
    private val claimService: ClaimsMainService,
    private val claimManager: ClaimManager,
    private val specialCase: SouthTyrolSpecialCase,
    private val contractManager: ContractManager,
    private val appStorage: AppStorage
) : BaseViewModel(), SouthTyrolCheck {

    /**
     * Delegates to specialCase; the seven-argument sendDodChoice overload sends nothing unless
     * this returns true.
     */
    override fun isSouthTyrol(): Boolean {
        return specialCase.isSouthTyrol()
    }

    /**
     * Screen states for uiState, which holds only one value at a time, so each loader replaces
     * whatever state an earlier call set; None is the starting value.
     */
    sealed class InsuranceUIStates {
        object None : InsuranceUIStates()
        data class ClaimsEnabled(val dzo: Boolean, val dod: Boolean) : InsuranceUIStates()
        data class DzoData(val dzo: ClaimTypeEntity) : InsuranceUIStates()
        data class DodData(val dod: ClaimTypeEntity) : InsuranceUIStates()
    }

    /**
     * Passes the profile's partner number to the callback, or null when no profile is loaded; the
     * callback runs inside the launched coroutine, not before this method returns.
     */
    fun loggedPersonId(personalNumber: (Int?) -> Unit) {
        viewModelScope.launch {
            personalNumber(userProfileManager.getUserProfile()?.partner)
        }
    }

    /**
     * Calls filed only when there is exactly one contract. In that case chossenContract is always
     * set. The person fields are filled and filed(true) follows only when the contract has exactly
     * one insured person. Example: one contract with two persons sets chossenContract, leaves the
     * person fields unchanged and calls filed(false); two contracts call nothing.
     */
    fun fillFromProfile(filed : (Boolean) -> Unit){
        viewModelScope.launch {
            val userProfile = userProfileManager.getUserProfile()
            val contractList = contractManager.getContractList()
            // only a single contract can be preselected; otherwise the callback is not invoked
            contractList?.let {list ->
                if (list.size == 1){
                    chossenContract =  list[0].contractNumber
                    val contractNumber = list[0].contractNumber
                    val contractDetails =  contractManager.contractDetails(contractNumber)
                    // Persons come from the keys of tarifInfoPersons; a null first or last name
                    // becomes an empty string in the separate fields.
                    val persons = contractDetails?.tarifInfoPersons?.keys?.map {
                        PersonItem("${it.name} ${it.surname}", it.name?: "",it.surname ?: "", it.partnerNumber)
                    }
                    // Together with the non-empty check, this passes only for exactly one person.
                    if (!persons.isNullOrEmpty()  && persons.size <= 1){

                        personInvolvedName = persons[0].personInvolvedName
                        personInvolvedSurname = persons[0].personInvolvedSurname
                        personInvolvedNr = persons[0].personInvolvedNr

                        filed(true)
                    } else {
                        filed(false)
                    }

                }
            }
        }
    }

    /**
     * Holds staged images by category between the store calls and the send calls; each send method
     * reads its category back and uses an empty list if nothing was stored.
     */
    val fileRepository = FileRepository()

    /**
     * Event wraps each value so the UI can tell a new emission from the one it already handled.
     */
    private val _chooseImageFrom = MutableLiveData<Event<ChooseFrom>>()
    val chooseImageFrom: LiveData<Event<ChooseFrom>> = _chooseImageFrom

    private val _historyList = MutableLiveData<Event<List<ClaimsHistory.ClaimsHistoryItem>>>()
    val historyList: LiveData<Event<List<ClaimsHistory.ClaimsHistoryItem>>> get() = _historyList

    /**
     * These two backing fields are internal, unlike the others, so code elsewhere in the module
     * can post to them.
     */
    internal val _paymentOptions = MutableLiveData<Event<PaymentOptions>>()
    val paymentOptions: LiveData<Event<PaymentOptions>> get() = _paymentOptions

    internal val _claimSent = MutableLiveData<Event<Boolean>>()
    val claimSent: LiveData<Event<Boolean>> get() = _claimSent

    /**
     * Set to false when a send flow starts and to true from onCompletion, which runs whether the
     * flow ends normally, fails or is cancelled; if no profile is loaded, the value is left as it
     * was.
     */
    var claimSentStatus  = false

    @Suppress("PropertyName", "VariableNaming")
    var insuranceType: DodType? = null

    fun selectedLanguage() : String {
       return appStorage.getLanguage()
    }

    /**
     * fillFromProfile sets these fields, but the submission methods take person data as arguments
     * rather than reading them.
     */
    var personInvolvedName: String? = null
    var personInvolvedSurname: String? = null
    var personInvolvedNr: Int? = null
    var chossenContract: String? = null

    fun chooseImageFrom(from: ChooseFrom) {
        _chooseImageFrom.value = Event(from)
    }

    /**
     * Rejects an empty list or a count that differs from size, and stores nothing in that case.
     * Example: 3 images with size 3 stores them and returns true; 2 images with size 3 returns
     * false.
     */
    fun storeChoiceImages(images: List<FileItem>, size: Int): Boolean {
        return if (images.isEmpty() || images.size != size) {
            false
        } else {
            fileRepository.storeChoice(images)
            true
        }
    }

    /**
     * Same validation as storeChoiceImages; accepted files go to the DZO list that
     * sendDzoClaimSingle reads.
     */
    fun storeDzoImages(images: List<FileItem>, size: Int): Boolean {
        return if (images.isEmpty() || images.size != size) {
            false
        } else {
            fileRepository.storeDzo(images)
            true
        }
    }

    /**
     * Receipts are later sent by sendDodIndication together with the medical files.
     */
    fun storeReceipts(images: List<FileItem>, size: Int): Boolean {
        return if (images.isEmpty() || images.size != size) {
            false
        } else {
            fileRepository.storeReceipts(images)
            true
        }
    }

    /**
     * Medical files use the same count check and are read as ImageType.MEDICAL when an indication
     * is sent.
     */
    fun storeMedical(images: List<FileItem>, size: Int): Boolean {
        return if (images.isEmpty() || images.size != size) {
            false
        } else {
            fileRepository.storeMedical(images)
            true
        }
    }

    /**
     * If no DZO claim type is stored, uiState keeps its previous value.
     */
    fun getDzoData() {
        viewModelScope.launch {
            claimManager.claimType(ClaimManager.ClaimType.DZO)?.let {
                _uiState.value = InsuranceUIStates.DzoData(it)
            }
        }
    }
    /**
     * Same as getDzoData but for DOD; a null claim type leaves uiState unchanged.
     */
    fun getDodData() {
        viewModelScope.launch {
            claimManager.claimType(ClaimManager.ClaimType.DOD)?.let {
                _uiState.value = InsuranceUIStates.DodData(it)
            }
        }
    }

    /**
     * Results reach paymentOptions through PaymentOptionsCollector, which is given this view
     * model.
     */
    fun getPaymentOptions(){
        viewModelScope.launch {
            repository.paymentOptions()
                .collect(PaymentOptionsCollector(this@InsuranceViewModel))
        }
    }

    /**
     * Builds a content Uri for a new file in the app's files directory. The authority is the
     * package name plus ".fileprovider", so a FileProvider with that authority must be declared.
     * The file itself is not created here.
     */
    fun getImageStorage(activity: Context): Uri {
        val storage = File(storageDir(activity), getFileName())
        return FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".fileprovider", storage)
    }

    /**
     * A random UUID gives each capture its own name, so earlier images are not overwritten.
     */
    private fun getFileName(): String {
        return "ImageMerkur_${UUID.randomUUID()}"
    }

    /**
     * The trailing slash lets callers append a file name directly.
     */
    fun storageDir(context: Context): String {
        return context.filesDir.toString() + "/"
    }

    /**
     * Sends the staged DZO images. options, accontOwner and iban are passed through unchanged, so
     * the defaults send nulls for the account.
     */
    fun sendDzoClaimSingle(options: Int, accontOwner: String? = null, iban: String? = null) {
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            profile?.let {
                claimService
                    .sendDzoClaimSingle(options, accontOwner, iban, it.personalId, fileRepository.getImages(FileRepository.ImageType.DZOLIST).orEmpty())
                    .onStart { claimSentStatus = false }
                    .onCompletion { claimSentStatus = true }
                    .collect(SendDzoClaimSingleClaimSentCollector(this@InsuranceViewModel))
            }
        }
    }

    /**
     * This overload has no contract or person data and does not check isSouthTyrol.
     */
    fun sendDodChoice(accountOwner: String, iban: String) {
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            profile?.let {
                claimService
                    .sendDodClaimChoice(accountOwner, iban, it.personalId, fileRepository.getImages(FileRepository.ImageType.CHOICE).orEmpty())
                    .onStart { claimSentStatus = false }
                    .onCompletion { claimSentStatus = true }
                    .collect(SendDodChoiceFirstClaimSentCollector(this@InsuranceViewModel))
            }
        }
    }

    /**
     * Sends only when isSouthTyrol() is true; otherwise the call does nothing, and neither
     * claimSentStatus nor claimSent changes. involvedPerson and personInvolvedNr are passed as
     * separate arguments.
     */
    fun sendDodChoice(accountOwner: String, iban: String, contractNumber: String, involvedPerson: Int, personInvolvedName: String, personInvolvedSurname: String, personInvolvedNr: Int) {
        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            if (isSouthTyrol()){
                profile?.let {
                    claimService
                        .sendDodClaimChoiceTyrol(accountOwner, iban, it.personalId, fileRepository.getImages(FileRepository.ImageType.CHOICE).orEmpty(), contractNumber, involvedPerson, personInvolvedName, personInvolvedSurname, personInvolvedNr)
                        .onStart { claimSentStatus = false }
                        .onCompletion { claimSentStatus = true }
                        .collect(SendDodChoiceSecondClaimSentCollector(this@InsuranceViewModel))
                }
            }
        }
    }

    /**
     * Sends two staged categories, receipts and medical files, in one request.
     */
    fun sendDodIndication(accountOwner: String, iban: String) {

        viewModelScope.launch {
            val profile = userProfileManager.getUserProfile()
            profile?.let {
                claimService
                    .sendDodClaimIndication(accountOwner, iban, it.personalId, fileRepository.getImages(FileRepository.ImageType.RECEIPT).orEmpty(), fileRepository.getImages(FileRepository.ImageType.MEDICAL).orEmpty())
                    .onStart { claimSentStatus = false }
                    .onCompletion { claimSentStatus = true }
                    .collect(SendDodIndicationClaimSentCollector(this@InsuranceViewModel))
            }
        }
    }


    private val _uiState = MutableStateFlow<InsuranceUIStates>(InsuranceUIStates.None)
    val uiState: StateFlow<InsuranceUIStates> = _uiState

    /**
     * Reads both flags in order and then publishes them together as a single ClaimsEnabled state.
     */
    fun claimsEnabled() {
        viewModelScope.launch {
            val dzo = userManagment.isDZOEnabled()
            val dod = userManagment.isDODEnabled()
            _uiState.value = InsuranceUIStates.ClaimsEnabled(dzo, dod)
        }
    }

    /**
     * Saves the account locally only if a DZO claim type exists and iban is not empty; an empty
     * owner name is still saved alongside a non-empty iban.
     */
    fun saveAccountIfNeeded(accontOwner: String, iban: String) {
        viewModelScope.launch {
            val data = claimManager.claimType(ClaimManager.ClaimType.DZO)
            data?.let {
                if (iban.isNotEmpty()) {
                    userStorage.saveCroatiaIban(UserIban(accontOwner,iban))
                }
            }
        }
    }

    /**
     * An IOException from logging is printed and swallowed; any other exception stays in the
     * launched coroutine.
     */
    fun logClaimUploaded() {
        viewModelScope.launch {
            try {
                eventSender.logEvent(EventSender.DZO_CLAIM_UPLOADED)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the stored IBAN synchronously, not from a coroutine.
     */
    fun getLocalIban(): UserIban? {
        return userStorage.getCroatiaIban()
    }

    /**
     * The sent flag is checked before the coroutine starts but set only after the request call
     * returns, so calls made before that point can pass the check too.
     */
    fun sendClaimInfo (claimInfoType: InsuranceFragment.ClaimInfoType) {
        // do not send claim info twice
        if (userStorage.isLClainInfoSent()) return

        viewModelScope.launch {
            val dod = claimManager.claimType(ClaimManager.ClaimType.DOD)
            val dzo = claimManager.claimType(ClaimManager.ClaimType.DZO)
            val profile = userProfileManager.getUserProfile()
            val personalId = profile?.personalId

            // DOD fills only the dod part, DZO only the dzo part, and COMBINED fills both. Any
            // field missing from a claim type, or a missing personalId, becomes an empty string,
            // and contractNumber fills both cardNo and policyNo.
            when (claimInfoType) {
                InsuranceFragment.ClaimInfoType.DOD -> {
                    val request = ClaimCombinedInfoRequest(
                        dod = ClaimCombinedInfoRequest.Dod(
                            cardNo = dod?.contractNumber ?: "",
                            firstName = dod?.firstName ?: "",
                            iban = dod?.iban ?: "",
                            identificationCode = personalId ?: "",
                            lastName = dod?.lastName ?: "",
                            mbo = dod?.identityDocumentNumber ?: "",
                            oib = dod?.taxNumber ?: "",
                            policyNo = dod?.contractNumber ?: "",
                            programTitle = dod?.programTitle ?: "",
                            validityStartDate = (dod?.validityStartedFrom).toNewDate(false) ?: ""
                        ),
                        dzo = null,
                        identificationCode = personalId ?: ""
                    )
                    // The flag is set only after claimCombinedInfo returns, so if that call
                    // throws, the info counts as unsent and a later call tries again.
                    repository.claimCombinedInfo(request)
                    userStorage.claimInfoSent()
                }

                InsuranceFragment.ClaimInfoType.DZO -> {
                    val request = ClaimCombinedInfoRequest(
                        dod = null,
                        dzo = ClaimCombinedInfoRequest.Dzo(
                            cardNo = dzo?.contractNumber ?: "",
                            firstName = dzo?.firstName ?: "",
                            iban = dzo?.iban ?: "",
                            identificationCode = personalId ?: "",
                            lastName = dzo?.lastName ?: "",
                            mbo = dzo?.identityDocumentNumber ?: "",
                            oib = dzo?.taxNumber ?: "",
                            policyNo = dzo?.contractNumber ?: "",
                            programTitle = dzo?.programTitle ?: "",
                            validityStartDate = (dzo?.validityStartedFrom).toNewDate(false) ?: ""
                        ),
                        identificationCode = personalId ?: ""
                    )
                    repository.claimCombinedInfo(request)
                    userStorage.claimInfoSent()
                }

                InsuranceFragment.ClaimInfoType.COMBINED -> {
                    val request = ClaimCombinedInfoRequest(
                        dod = ClaimCombinedInfoRequest.Dod(
                            cardNo = dod?.contractNumber ?: "",
                            firstName = dod?.firstName ?: "",
                            iban = dod?.iban ?: "",
                            identificationCode = personalId ?: "",
                            lastName = dod?.lastName ?: "",
                            mbo = dod?.identityDocumentNumber ?: "",
                            oib = dod?.taxNumber ?: "",
                            policyNo = dod?.contractNumber ?: "",
                            programTitle = dod?.programTitle ?: "",
                            validityStartDate = (dod?.validityStartedFrom).toNewDate(false) ?: ""
                        ),
                        dzo = ClaimCombinedInfoRequest.Dzo(
                            cardNo = dzo?.contractNumber ?: "",
                            firstName = dzo?.firstName ?: "",
                            iban = dzo?.iban ?: "",
                            identificationCode = personalId ?: "",
                            lastName = dzo?.lastName ?: "",
                            mbo = dzo?.identityDocumentNumber ?: "",
                            oib = dzo?.taxNumber ?: "",
                            policyNo = dzo?.contractNumber ?: "",
                            programTitle = dzo?.programTitle ?: "",
                            validityStartDate = (dzo?.validityStartedFrom).toNewDate(false) ?: ""
                        ),
                        identificationCode = personalId ?: ""
                    )
                    repository.claimCombinedInfo(request)
                    userStorage.claimInfoSent()
                }
            }
        }
    }

    /**
     * The source the user picked for a new attachment, sent to the UI through chooseImageFrom.
     */
    enum class ChooseFrom {
        GALLERY,
        CAMERA,
        PDF
    }
}

/*
 * Loads one contract's details for the details screen and turns them into UI items, publishing
 * progress through uiState and a PDF download through pdfState, while toggling the inherited
 * loading event around each request. fetchContract runs the contract and document requests one
 * after the other in viewModelScope, then builds persons, objects, documents, general data and
 * portfolio owner into one ContractDetailsItemData. loggedPartnerNumber writes to the same
 * uiState, and clean returns it to None. fetchDocumentStream and resetPDF own pdfState alone.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.uidata.ContractDetails
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.BaseViewModel
import mm.com.merkurworld.soldator.utils.Event

class ContractDetailsViewModel(
    private val contractManager: ContractManager,
    private val userProfileManager: UserProfileManager,
    private val specialCase: SouthTyrolSpecialCase,
) : BaseViewModel() {
    /**
     * States for the details screen. PartnerNumberFetched shares this flow, so the screen fetches
     * the contract only after it has handled it.
     */
    sealed class ContractDetailsUIStates {
        object None: ContractDetailsUIStates()
        data class PartnerNumberFetched(val partnerNumber: Int): ContractDetailsUIStates()
        object ContractDetailsFetchInProgress: ContractDetailsUIStates()
        data class ContractDetailsFetched(val list: ContractDetailsItemData): ContractDetailsUIStates()
        data class ContractDetailsFetchFailed(val message: String): ContractDetailsUIStates()
    }


    /**
     * Kept apart from the details states, so a PDF load never replaces the contract data in
     * uiState.
     */
    sealed class ContractPDFUIState {
        object None: ContractPDFUIState()
        data class Loaded(val stream: InputStream): ContractPDFUIState()
    }

    private val _uiState = MutableStateFlow<ContractDetailsUIStates>(ContractDetailsUIStates.None)
    val uiState: StateFlow<ContractDetailsUIStates> = _uiState

    private val _pdfState = MutableStateFlow<ContractPDFUIState>(ContractPDFUIState.None)
    val pdfState: StateFlow<ContractPDFUIState> = _pdfState

    /**
     * Uses -1 as the partner number when there is no profile or the profile has no partner.
     */
    fun loggedPartnerNumber() {
        viewModelScope.launch {
            val partnerNumber = userProfileManager.getUserProfile()?.partner
            _uiState.value = ContractDetailsUIStates.PartnerNumberFetched(partnerNumber ?: -1)
        }
    }

    /**
     * Marks loading and sets ContractDetailsFetchInProgress before either request, so the screen
     * shows progress until ContractDetailsFetched or ContractDetailsFetchFailed arrives.
     */
    fun fetchContract(contractNumber: String) {
        viewModelScope.launch {
            Log.d("INSURANCEDETAILS", "fetchContract")
            _loading.value = Event(true)
            _uiState.value = ContractDetailsUIStates.ContractDetailsFetchInProgress
            val contractData = contractManager.contractDetails(contractNumber)
            val documentsList = contractManager.documentList(contractNumber)

            // A null document list becomes an empty list. isSouthTyrol() is called once for each
            // document and stored in each item.
            val contractDocuments = documentsList?.map { document ->
                ContractDetailsDocumentData(
                    document.id,
                    document.issuingDate,
                    document.name,
                    document.uri,
                    specialCase.isSouthTyrol()
                )
            } ?: emptyList()

            // A null contract ends the loading and reports ContractDetailsFetchFailed. Both requests
            // have already run by this point.
            contractData ?: run {
                _loading.value = Event(false)
                _uiState.value = ContractDetailsUIStates.ContractDetailsFetchFailed("Contract details could not be loaded")
                return@launch
            }

            // Each map key is a person and its value is that person's insurances. The heading is
            // name and surname joined by a space, so name Anna and surname Berg give "Anna Berg".
            // Each coverage takes the contract's main currency, and a null coverage list stays
            // null.
            val tarifInfoPersons = contractData.tarifInfoPersons?.map { tarifInfoPerson ->

                val details = tarifInfoPerson.value.map { detail ->
                    ContractDetailsInsuranceData.ContractDetailsInsuranceDetails(
                        detail.insuranceNotation,
                        detail.insuranceCoverages?.map { coverage ->
                            InsuranceCoverageDetail(
                                coverage.notation,
                                coverage.coverageSum,
                                profitSum = coverage.profitSum,
                                totalSum = coverage.totalSum,
                                contractData.maincurrency
                            )
                        })
                }

                ContractDetailsInsuranceData(
                    "${tarifInfoPerson.key.name} ${tarifInfoPerson.key.surname}",
                    partnerNumber = tarifInfoPerson.key.partnerNumber,
                    details = contractData,
                    insurances = details
                )
            } ?: emptyList()

            // Insured objects use the same insurance and coverage mapping as persons. They differ
            // in two ways: the heading is the key's notation as a string, and the partner number
            // is always -1.
            val tarifInfoObjects = contractData.tarifInfoObjects?.map { objInfo ->
                val details = objInfo.value.map { insurance ->
                    ContractDetailsInsuranceData.ContractDetailsInsuranceDetails(
                        insurance.insuranceNotation,
                        insurance.insuranceCoverages?.map { coverage ->
                            InsuranceCoverageDetail(
                                coverage.notation,
                                coverage.coverageSum,
                                coverage.profitSum,
                                coverage.totalSum,
                                contractData.maincurrency
                            )
                        })
                }

                ContractDetailsInsuranceData(
                    objInfo.key.notation.toString(),
                    -1,
                    contractData,
                    details
                )
            } ?: emptyList()

            val portfolioData = contractData.portfolioOwner

            val portfolioGeneral = ContractGeneralData(contractData)
            val contractListDocuments = ContractDetailsDocumentsList(contractDocuments)

            // The owner's email value is read from the email's callNumber field. The address reads
            // "street, postal number, place" and is null when there is no main address. Any other
            // missing owner field is passed on as null.
            val portfolio = ContractPortfolio(
                ContractPortfolioData(portfolioData?.fullName,
                    portfolioData?.email?.callNumber,
                    extractCallNumber(portfolioData?.phones),
                    portfolioData?.mainAddress?.let { "${it.streetFirstLine}, ${it.postalNumber}, ${it.place}" })
            )

            // Sections are passed in this order: general data, persons, objects, documents,
            // portfolio owner.
            val finalList = ContractDetailsItemData(portfolioGeneral, tarifInfoPersons, tarifInfoObjects, contractListDocuments, portfolio)

            Log.d("INSURANCEDETAILS", "fetchContract complete")

            // Loading is cleared before the fetched state is published, which matches the order of
            // the failure path.
            _loading.value = Event(false)
            _uiState.value = ContractDetailsUIStates.ContractDetailsFetched(finalList)
        }
    }

    /**
     * Returns pdfState to None so the screen does not treat an old Loaded state as a new download.
     */
    fun resetPDF() {
        _pdfState.value = ContractPDFUIState.None
    }

    /**
     * Keeps only phones that have a call number, in their original order. For example, numbers
     * "1", null and "2" give ["1", "2"], and a null list gives an empty list.
     */
    private fun extractCallNumber(phones: List<ContractDetails.PortfolioOwner.Phone>?) : List<String> {
        val numbers = ArrayList<String>()
        phones?.forEach { number ->
            number.callNumber?.let { numbers.add(it) }
        }
        return numbers
    }

    /**
     * The loading event is cleared once the download returns, whether or not a stream came back.
     */
    fun fetchDocumentStream(uri: String) {
        viewModelScope.launch {
            _loading.value = Event(true)
            val stream = contractManager.documentPDF(uri)
            _loading.value = Event(false)
            // When the stream is null, pdfState is unchanged.
            stream?.let {
                _pdfState.value = ContractPDFUIState.Loaded(it)
            }
        }
    }

    /**
     * Resets only uiState. pdfState keeps its value until resetPDF is called.
     */
    fun clean() {
        _uiState.value = ContractDetailsUIStates.None
    }

}

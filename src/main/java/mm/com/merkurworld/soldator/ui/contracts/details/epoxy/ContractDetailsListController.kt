/*
 * Turns one contract's details into Epoxy list rows: a general section, then a header and a tariff
 * row for each insured person and each insured object, then a documents section and a portfolio
 * section. Whether a section is open is stored in mutable isExpanded fields on the data itself. A
 * header click flips that field and passes the same container back through setData, which rebuilds
 * the whole list. Collapsed rows are still added, with shouldShow set to false, rather than being
 * left out.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy

import com.airbnb.epoxy.TypedEpoxyController

import mm.com.merkurworld.soldator.app_logic.Role
import mm.com.merkurworld.soldator.app_logic.whatRole
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsDocumentData
import mm.com.merkurworld.soldator.ui.contracts.details.ContractPortfolioData
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractDetailsTariffHeaderModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractDocumentHeaderModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractGeneralHeaderModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractPortfolioHeaderModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items.ContractDocumentModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items.ContractGeneralInfoItemModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items.ContractPortfolioItemModel_
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items.ContractTariffInfoItemModel_

/**
 * partnerNumber picks which insured persons are listed when the policy holder's role maps to an
 * insured person.
 */
class ContractDetailsListController(
        val partnerNumber: Int
) : TypedEpoxyController<DetailsContainer>() {

    /**
     * Both callbacks start as no-ops and are read while the models are built, so a new value
     * reaches the rows only on the next build.
     */
    var documentClicked: (documentData: ContractDetailsDocumentData) -> Unit = { _ -> }
    var phoneClicked: (number: String) -> Unit = { _ -> }


    override fun buildModels(data: DetailsContainer) {
        val contractDetails = data.contractDetails
        // The general header and info row use the fixed ids 1 and 2. The info row's visibility
        // follows the same isExpanded flag that the header shows.
        ContractGeneralHeaderModel_()
            .id(1L)
            .expandState(contractDetails.generalData.isExpanded)
            .onHeaderExpanded { _, _, _, _ ->
                contractDetails.generalData.isExpanded = !contractDetails.generalData.isExpanded
                // The flag must be flipped first. setData receives the same instance, and the
                // rebuild reads the new value to open or close the row below.
                setData(data)
            }
            .addTo(this)


        ContractGeneralInfoItemModel_()
            .id(2L)
            .shouldShow(contractDetails.generalData.isExpanded)
            .contractGeneralInfo(contractDetails.generalData.policyHolder)
            .addTo(this)



        // An insured person only sees the tariffs of their own partner number
        (if (whatRole(contractDetails.generalData.policyHolder.role) == Role.INSURED_PERSON) {
            // Numbers come from positions in the filtered list, so the first match is shown as 1
            // even if it was not first in the data. Index 0 gives the header id 3 and the tariff
            // row id 4.
            contractDetails.insurancesPersonData.filter { it.partnerNumber == partnerNumber }
        } else {
            contractDetails.insurancesPersonData
        }).forEachIndexed { indexInsurancePersonData, insuranceDetail ->

            ContractDetailsTariffHeaderModel_()
                .id(2 * indexInsurancePersonData + 3)
                .number(indexInsurancePersonData + 1)
                .name(insuranceDetail.name)
                .expandState(insuranceDetail.isExpanded)
                .onHeaderExpanded { _, _, _, _ ->
                    insuranceDetail.isExpanded = !insuranceDetail.isExpanded
                    // The lambda captures this iteration's insuranceDetail, so each header toggles
                    // only its own entry.
                    setData(data)
                }.addTo(this)

            // When insurances is null, the header is still shown but no tariff row goes beneath
            // it.
            insuranceDetail.insurances?.let {
                ContractTariffInfoItemModel_()
                    .id(2 * indexInsurancePersonData + 4)
                    .shouldShow(insuranceDetail.isExpanded)
                    .contractDetailsResponse(it)
                    .addTo(this)
            }

        }
        // The same 2*i+3 and 2*i+4 numbers as the person loop, keyed by "insuredObject" so that
        // the objects' rows get ids of their own.
        contractDetails.insurancesObjectData.forEachIndexed { indexInsuranceObject, insuranceDetail ->

            ContractDetailsTariffHeaderModel_()
                .id("insuredObject", 2L * indexInsuranceObject + 3)
                .number(indexInsuranceObject + 1)
                .name(insuranceDetail.name)
                .expandState(insuranceDetail.isExpanded)
                .onHeaderExpanded { _, _, _, _ ->
                    insuranceDetail.isExpanded = !insuranceDetail.isExpanded
                    setData(data)
                }.addTo(this)

            // Objects are never filtered by role or partner number. As with persons, the tariff
            // row is skipped when insurances is null.
            insuranceDetail.insurances?.let {
                ContractTariffInfoItemModel_()
                    .id("insuredObject", 2L * indexInsuranceObject + 4)
                    .shouldShow(insuranceDetail.isExpanded)
                    .contractDetailsResponse(it)
                    .addTo(this)
            }

        }

        // Only a role that whatRole maps to POLICY_HOLDER gets the documents header and list;
        // every other role sees no document rows.
        if (whatRole(contractDetails.generalData.policyHolder.role) == Role.POLICY_HOLDER) {
            ContractDocumentHeaderModel_()
                .id(5L)
                .expandState(contractDetails.documentsData.isExpanded)
                .onHeaderExpanded { _, _, _, _ ->
                    contractDetails.documentsData.isExpanded = !contractDetails.documentsData.isExpanded
                    setData(data)
                }.addTo(this)

            ContractDocumentModel_()
                .id(6L)
                .documentsList(contractDetails.documentsData.documents)
                .onDocumentClickedListener(documentClicked)
                .shouldShow(contractDetails.documentsData.isExpanded)
                .addTo(this)
        }

        // The portfolio section is added only when isPopulated finds content. An email of only
        // spaces counts as empty, while a fullName or address made only of spaces counts as
        // content.
        if (contractDetails.portfolioData.portfolio.isPopulated()) {
            ContractPortfolioHeaderModel_()
                .id(7L)
                .expandState(contractDetails.portfolioData.isExpanded)
                .onHeaderExpanded { _, _, _, _ ->
                    contractDetails.portfolioData.isExpanded = !contractDetails.portfolioData.isExpanded
                    setData(data)
                }
                .addTo(this)
            // phoneClicked is handed to the portfolio row as its click action.
            ContractPortfolioItemModel_()
                .id(8L)
                .portfolio(contractDetails.portfolioData.portfolio)
                .shouldShow(contractDetails.portfolioData.isExpanded)
                .clickAction(phoneClicked)
                .addTo(this)
        }

    }
}

// True if at least one portfolio field has content to show
private fun ContractPortfolioData.isPopulated() =
    !(this.email.isNullOrBlank()
            && this.phones.isNullOrEmpty()
            && this.fullName.isNullOrEmpty()
            && this.address.isNullOrEmpty())

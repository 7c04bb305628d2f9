/*
 * Holds one insured entry for the contract details screen, with optional lists of insurances and
 * coverages. The mutable isExpanded, false by default, records whether the entry is shown open.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

import com.soldator.core.uidata.ContractDetails

data class ContractDetailsInsuranceData(
    val name: String,
    val partnerNumber: Int,
    val details: ContractDetails,
    val insurances: List<ContractDetailsInsuranceDetails>?,
    var isExpanded: Boolean = false
) {
    data class ContractDetailsInsuranceDetails(
        val insuranceNotation: String?,
        val coverage: List<InsuranceCoverageDetail>?
    )
}

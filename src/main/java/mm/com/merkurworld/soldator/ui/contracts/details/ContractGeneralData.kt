/*
 * Wraps the policy holder's contract details with a mutable expanded flag that starts false.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

import com.soldator.core.uidata.ContractDetails

data class ContractGeneralData(
    val policyHolder: ContractDetails,
    var isExpanded: Boolean = false
)

/*
 * Groups document entries with a mutable isExpanded flag, false unless given.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

data class ContractDetailsDocumentsList(
    val documents: List<ContractDetailsDocumentData>,
    var isExpanded: Boolean = false
)

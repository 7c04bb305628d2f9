/*
 * Groups claim documents with a mutable flag marking whether the group is expanded.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list

data class ClaimDocumentsList(
    val documents: List<ClaimDocumentData>,
    var isExpanded: Boolean = false,
)

/*
 * Renders a collapsible document list as two models: a header that toggles the expanded flag, and
 * one item holding every document that is shown only while expanded.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list

import com.airbnb.epoxy.TypedEpoxyController

class DocumentListController : TypedEpoxyController<ClaimDocumentsList>() {

    var documentClicked: (ClaimDocumentData) -> Unit = {}

    override fun buildModels(data: ClaimDocumentsList) {
        documentListHeader {
            id(1)
            expandState(data.isExpanded)
            onHeaderExpanded { _, _, _, _ ->
                data.isExpanded = !data.isExpanded
                // Resubmitting the changed data runs buildModels again, so the item's visibility
                // follows the new flag.
                this@DocumentListController.setData(data)
            }
        }
        documentItem {
            id(2)
            documentsList(data.documents)
            onDocumentClickedListener(this@DocumentListController.documentClicked)
            shouldShow(data.isExpanded)
        }
    }
}

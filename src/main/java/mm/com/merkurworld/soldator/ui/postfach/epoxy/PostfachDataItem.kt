/*
 * One group: a title for its header, the documents shown beneath it, and an expanded flag the
 * controller flips on header taps.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import mm.com.merkurworld.soldator.ui.postfach.models.PostfachDocumentData

data class PostfachDataItem(
    val title: String,
    var isExpanded: Boolean = false,
    val items: List<PostfachDocumentData>
)

/*
 * Holds a document's id, title and date, plus a mutable unread flag.
 */
package mm.com.merkurworld.soldator.ui.postfach.models

data class PostfachDocumentData(val documentId: String, val documentTitle: String, val documentDate: String,var unread: Boolean)

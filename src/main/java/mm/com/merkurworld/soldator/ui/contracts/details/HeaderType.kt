/*
 * Lists three header kinds: general, tariff and documents.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

enum class HeaderType {
    GENERAL, TARIFF, DOCUMENTS
}

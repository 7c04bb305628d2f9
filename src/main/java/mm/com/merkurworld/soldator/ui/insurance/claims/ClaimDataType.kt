/*
 * The kinds of attached claim file, each shown with its own row layout.
 */
package mm.com.merkurworld.soldator.ui.insurance.claims

enum class ClaimDataType {
    IMAGE,
    PDF
}

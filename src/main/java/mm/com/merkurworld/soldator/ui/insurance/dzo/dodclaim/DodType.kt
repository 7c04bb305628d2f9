/*
 * Pairs each DOD claim kind with an integer code: Indication is 1, Choice is 2.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

enum class DodType(val type: Int) {
    Indication(1), Choice(2)
}

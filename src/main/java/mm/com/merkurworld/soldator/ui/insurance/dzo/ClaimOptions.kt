/*
 * Pairs each claim option with an integer code: DZO is 1, DOD is 2.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo

enum class ClaimOptions(val type: Int) {
    DZO(1), DOD(2)
}

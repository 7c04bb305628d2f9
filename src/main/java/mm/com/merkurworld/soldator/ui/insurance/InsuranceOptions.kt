/*
 * Which claim kinds the insurance screen shows: DZO, DOD, both, none.
 */
package mm.com.merkurworld.soldator.ui.insurance

enum class InsuranceOptions {
    DZO,
    DOD,
    DODDZO,
    NONE
}

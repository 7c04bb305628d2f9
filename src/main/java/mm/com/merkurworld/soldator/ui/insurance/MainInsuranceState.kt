/*
 * Two states: None, or OptionsEnabled holding the InsuranceOptions to show.
 */
package mm.com.merkurworld.soldator.ui.insurance

sealed class MainInsuranceState {
    object None: MainInsuranceState()
    data class OptionsEnabled(val options: InsuranceOptions): MainInsuranceState()
}

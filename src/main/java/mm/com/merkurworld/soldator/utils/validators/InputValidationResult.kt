/*
 * Outcome of one validation; errorText is null when the input passes.
 */
package mm.com.merkurworld.soldator.utils.validators

data class InputValidationResult(
    val isValid: Boolean,
    val errorText: String?
)

/*
 * Chains validators and reports the first failure in array order.
 */
package mm.com.merkurworld.soldator.utils.validators

class CompositeValidator(private val validators: Array<InputValidator>) : InputValidator {
    override fun validate(input: String): InputValidationResult {
        // The loop stops at the first invalid result. An empty array always yields valid.
        validators.forEach { validator ->
            val result = validator.validate(input)
            if (!result.isValid) return result
        }
        return InputValidationResult(true, null)
    }
}

/*
 * Contract shared by every input check, taking the raw text and returning a result.
 */
package mm.com.merkurworld.soldator.utils.validators

interface InputValidator {
    fun validate(input: String): InputValidationResult
}

/*
 * Rejects text longer than a fixed number of characters and keeps a set error message.
 */
package mm.com.merkurworld.soldator.utils.validators

class MaxLengthValidator(
    private val maxLength: Int,
    private val errorText: String
) : InputValidator {

    init {
        // A negative limit throws IllegalArgumentException while the object is built.
        require(maxLength >= 0) { "Parameter maxLength has to be non-negative number." }
    }

    override fun validate(input: String): InputValidationResult {
        // Counts UTF-16 chars. With maxLength 3, "abc" passes and "abcd" gets errorText.
        val isValid = input.length <= maxLength

        return if (isValid) {
            InputValidationResult(true, null)
        } else {
            InputValidationResult(false, errorText)
        }
    }
}

/*
 * Rejects text shorter than a fixed number of characters and keeps a set error message.
 */
package mm.com.merkurworld.soldator.utils.validators

class MinLengthValidator(
    private val minLength: Int,
    private val errorText: String
) : InputValidator {

    init {
        // A negative limit throws IllegalArgumentException while the object is built.
        require(minLength >= 0) { "Parameter minLength has to be non-negative number." }
    }

    override fun validate(input: String): InputValidationResult {
        // A minLength of 0 accepts everything, including the empty string. With minLength 2, "a"
        // fails.
        val isValid = input.length >= minLength

        return if (isValid) {
            InputValidationResult(true, null)
        } else {
            InputValidationResult(false, errorText)
        }
    }
}

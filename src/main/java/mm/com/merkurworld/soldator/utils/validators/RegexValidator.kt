/*
 * Accepts text only when the whole of it matches a given regular expression.
 */
package mm.com.merkurworld.soldator.utils.validators

import kotlin.text.Regex

class RegexValidator(
    private val regex: Regex,
    private val errorText: String
) : InputValidator {
    override fun validate(input: String): InputValidationResult {
        // matches needs a full match, not a substring find: \d+ accepts "123" but rejects "12a".
        val isValid = regex.matches(input)

        return if (isValid) {
            InputValidationResult(true, null)
        } else {
            InputValidationResult(false, errorText)
        }
    }
}

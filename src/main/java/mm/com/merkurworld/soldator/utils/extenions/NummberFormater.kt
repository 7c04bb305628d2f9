/*
 * Formats a Double as a Croatian-locale currency amount with the currency symbol blanked out.
 */
package mm.com.merkurworld.soldator.utils.extenions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

fun Double.currencyFormat(): String {
    // The cast holds because the JDK returns a DecimalFormat for this locale.
    val decimalFormat = (NumberFormat.getCurrencyInstance(Locale("hr", "HR")) as DecimalFormat)
    val symbols = decimalFormat.decimalFormatSymbols
    // The symbols are a copy, so they must be assigned back on the next line before the change
    // takes effect.
    symbols.currencySymbol = ""
    decimalFormat.decimalFormatSymbols = symbols
    return decimalFormat.format(this)
}

/*
 * Holds one coverage entry's three sums and its currency, each of them nullable.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

data class InsuranceCoverageDetail(
    val notaion: String?,
    val coverageSum: Double?,
    val profitSum: Double?,
    val totalSum: Double?,
    val currency: String?
)

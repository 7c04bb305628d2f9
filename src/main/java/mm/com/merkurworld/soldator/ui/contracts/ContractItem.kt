/*
 * Holds the text, active flag, role and number for one contract row.
 */
package mm.com.merkurworld.soldator.ui.contracts

data class ContractItem(
    val title: String,
    val subtitle: String,
    val active: Boolean,
    val role: String,
    val contractNumber: String
)

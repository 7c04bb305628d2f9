/*
 * Holds a contract's portfolio contact details, with every field nullable.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

data class ContractPortfolioData(
    val fullName: String?,
    val email: String?,
    val phones: List<String>?,
    val address: String?
)

/*
 * Wraps portfolio data with a mutable expanded flag that is false by default.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

data class ContractPortfolio(
    val portfolio: ContractPortfolioData,
    var isExpanded: Boolean = false
)

/*
 * Bundles all contract details sections; insured persons and insured objects use the same item
 * type in separate lists.
 */
package mm.com.merkurworld.soldator.ui.contracts.details

data class ContractDetailsItemData(
    val generalData: ContractGeneralData,
    val insurancesPersonData: List<ContractDetailsInsuranceData>,
    val insurancesObjectData: List<ContractDetailsInsuranceData>,
    val documentsData: ContractDetailsDocumentsList,
    val portfolioData: ContractPortfolio
)

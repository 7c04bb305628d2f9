/*
 * Wraps the contract details as the typed input the list controller builds from.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy

import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsItemData

data class DetailsContainer(val contractDetails: ContractDetailsItemData)

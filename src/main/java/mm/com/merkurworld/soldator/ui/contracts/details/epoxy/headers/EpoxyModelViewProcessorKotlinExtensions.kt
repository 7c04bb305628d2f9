package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers

import com.airbnb.epoxy.ModelCollector

/**
 * A Kotlin Extension function to add a ContractDetailsTariffHeaderModel to a ModelCollector.
 */
fun ModelCollector.contractDetailsTariffHeader(modelInitializer: ContractDetailsTariffHeaderModelBuilder.() -> Unit) {
  // Builds a new model each time, applies the caller's settings, then adds it to the collector.
  // The caller's block must set any required id or props.
  add(ContractDetailsTariffHeaderModel_().apply { modelInitializer() })
}

/**
 * A Kotlin Extension function to add a ContractDocumentHeaderModel to a ModelCollector.
 */
fun ModelCollector.contractDocumentHeader(modelInitializer: ContractDocumentHeaderModelBuilder.() -> Unit) {
  // Same pattern as above for the document header model.
  add(ContractDocumentHeaderModel_().apply { modelInitializer() })
}

/**
 * A Kotlin Extension function to add a ContractGeneralHeaderModel to a ModelCollector.
 */
fun ModelCollector.contractGeneralHeader(modelInitializer: ContractGeneralHeaderModelBuilder.() -> Unit) {
  // Same pattern for the general header model.
  add(ContractGeneralHeaderModel_().apply { modelInitializer() })
}

/**
 * A Kotlin Extension function to add a ContractPortfolioHeaderModel to a ModelCollector.
 */
fun ModelCollector.contractPortfolioHeader(modelInitializer: ContractPortfolioHeaderModelBuilder.() -> Unit) {
  // Same pattern for the portfolio header model.
  add(ContractPortfolioHeaderModel_().apply { modelInitializer() })
}

package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import com.airbnb.epoxy.ModelCollector

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.contractDocument(modelInitializer: ContractDocumentModelBuilder.() -> Unit) {
  // Each builder creates a fresh model, applies the caller's setup block and adds it to the
  // collector, so it is used inside a controller's buildModels.
  add(ContractDocumentModel_().apply(modelInitializer))
}

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.contractGeneralInfoItem(modelInitializer: ContractGeneralInfoItemModelBuilder.() -> Unit) {
  add(ContractGeneralInfoItemModel_().apply(modelInitializer))
}

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.contractPortfolioItem(modelInitializer: ContractPortfolioItemModelBuilder.() -> Unit) {
  // The setup must supply portfolio, because bind reads it as a lateinit property.
  add(ContractPortfolioItemModel_().apply(modelInitializer))
}

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.contractTariffInfoItem(modelInitializer: ContractTariffInfoItemModelBuilder.() -> Unit) {
  // The setup must supply contractDetailsResponse, because bind reads it as a lateinit property.
  add(ContractTariffInfoItemModel_().apply(modelInitializer))
}

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.insuredObjectItem(modelInitializer: InsuredObjectItemModelBuilder.() -> Unit) {
  add(InsuredObjectItemModel_().apply(modelInitializer))
}

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.insuredPersonItem(modelInitializer: InsuredPersonItemModelBuilder.() -> Unit) {
  add(InsuredPersonItemModel_().apply(modelInitializer))
}

/** Generated method to add model to the collector. */
@com.airbnb.epoxy.ModelViewProcessorGenerated
inline fun ModelCollector.portfolioPhoneItem(modelInitializer: PortfolioPhoneItemModelBuilder.() -> Unit) {
  add(PortfolioPhoneItemModel_().apply(modelInitializer))
}

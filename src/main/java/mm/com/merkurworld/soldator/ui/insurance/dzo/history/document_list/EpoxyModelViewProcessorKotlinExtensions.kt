/*
 * Lets Epoxy models be declared as builder blocks inside buildModels: each call creates a new
 * model, applies the block to it and adds it to the collector.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_list

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.documentItem(
  modelInitializer: DocumentItemModelBuilder.() -> Unit
) {
  add(DocumentItemModel_().apply { modelInitializer() })
}

fun ModelCollector.documentListHeader(
  modelInitializer: DocumentListHeaderModelBuilder.() -> Unit
) {
  add(DocumentListHeaderModel_().apply { modelInitializer() })
}

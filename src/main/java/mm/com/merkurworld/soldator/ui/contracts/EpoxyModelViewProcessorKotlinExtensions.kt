/*
 * Creates a ContractViewModel_, configures it with the given block, and adds it to the collector.
 */
package mm.com.merkurworld.soldator.ui.contracts

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.contractView(modelInitializer: ContractViewModelBuilder.() -> Unit) {
    val model = ContractViewModel_()
    modelInitializer(model)
    add(model)
}

/*
 * Builds one clickable Epoxy row per contract in the container's list and passes the clicked row's
 * item to the navItemClicked callback, which does nothing until it is replaced.
 */
package mm.com.merkurworld.soldator.ui.contracts

import com.airbnb.epoxy.TypedEpoxyController

class ContractsListController : TypedEpoxyController<Container>() {

    var navItemClicked: (ContractItem) -> Unit = {}

    override fun buildModels(data: Container) {
        // Inactive contracts are dropped here, so they never get a row.
        val newData = data.contractsList.filter { it.active }

        newData.map {
            ContractViewModel_()
                .id(it.hashCode())
                .itemModel(it)
                .onItemClicked { model, _, _, _ ->
                    navItemClicked.invoke(model.itemModel()!!)
                }
                .addTo(this)
        }
    }
}

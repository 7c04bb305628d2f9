/*
 * Turns a PersonContainer into one Epoxy row per person and reports the PersonItem of a tapped row
 * through the replaceable navItemClicked callback.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import com.airbnb.epoxy.TypedEpoxyController

class InsuredPersonController : TypedEpoxyController<PersonContainer>() {
    var navItemClicked : ( PersonItem ) -> Unit = {}

    override fun buildModels( data : PersonContainer ) {
        data.personList.forEach {
            personView {
                // Ids come from item hashes, so equal items get equal ids.
                id(it.hashCode())
                itemModel(it)
                onItemClicked { model, parentView, clickedView, position ->
                    this@InsuredPersonController.navItemClicked(model.itemModel())
                }
            }
        }
    }

}

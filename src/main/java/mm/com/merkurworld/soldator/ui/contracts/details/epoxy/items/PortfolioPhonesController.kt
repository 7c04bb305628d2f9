/*
 * Declares an Epoxy controller whose data is a single String.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import com.airbnb.epoxy.TypedEpoxyController

class PortfolioPhonesController : TypedEpoxyController<String>() {
    override fun buildModels(data: String) {

    }
}

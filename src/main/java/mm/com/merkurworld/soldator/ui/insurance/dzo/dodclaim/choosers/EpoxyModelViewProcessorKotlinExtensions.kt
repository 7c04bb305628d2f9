/*
 * Builds a PersonViewModel_, applies the caller's settings to it and adds it to the model
 * collector.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.personView(modelInitializer: PersonViewModelBuilder.() -> Unit) {
    add(
        PersonViewModel_().apply {
            modelInitializer()
        }
    )
}

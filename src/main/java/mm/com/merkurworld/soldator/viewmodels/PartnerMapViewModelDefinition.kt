/*
 * Creates PartnerMapViewModel for Koin, with four dependencies looked up in the calling scope by
 * parameter type.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.partners.PartnerMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored.
 */
internal val PartnerMapViewModelDefinition: Function2<Scope, ParametersHolder, PartnerMapViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    PartnerMapViewModel(it.get(), it.get(), it.get(), it.get())
}

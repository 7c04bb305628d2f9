/*
 * Builds PartnerViewModel for Koin, resolving each of its eight constructor arguments from the
 * scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.partners.PartnerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A dependency missing from the Koin graph surfaces as an exception when this runs, not at
 * startup.
 */
internal val PartnerViewModelDefinition: Function2<Scope, ParametersHolder, PartnerViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    PartnerViewModel(it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get())
}

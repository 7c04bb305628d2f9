/*
 * Gives Koin a factory that builds HistoryViewModel from three dependencies resolved in the scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.insurance.dzo.history.HistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Runtime parameters are discarded, and a binding missing from the graph fails only when this
 * lambda runs.
 */
internal val HistoryViewModelDefinition: Function2<Scope, ParametersHolder, HistoryViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    HistoryViewModel(it.get(), it.get(), it.get())
}

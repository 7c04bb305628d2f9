/*
 * Koin factory that produces PersonChoiceViewModel from a single dependency resolved in the
 * requesting scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers.PersonChoiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any passed parameters are discarded.
 */
internal val PersonChoiceViewModelDefinition: Function2<Scope, ParametersHolder, PersonChoiceViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    PersonChoiceViewModel(it.get())
}

/*
 * Koin factory for MainInsuranceViewModel that resolves both constructor dependencies from the
 * given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.insurance.MainInsuranceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters supplied at injection time are unused.
 */
internal val MainInsuranceViewModelDefinition: Function2<Scope, ParametersHolder, MainInsuranceViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    MainInsuranceViewModel(it.get(), it.get())
}

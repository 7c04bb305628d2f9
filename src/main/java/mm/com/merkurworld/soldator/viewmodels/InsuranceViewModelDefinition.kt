/*
 * Constructs InsuranceViewModel for Koin by resolving all nine constructor arguments from the
 * scope, one get() per parameter.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.insurance.InsuranceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() takes its type from the parameter it fills, so a constructor change only needs the
 * argument count kept in step.
 */
internal val InsuranceViewModelDefinition: Function2<Scope, ParametersHolder, InsuranceViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    InsuranceViewModel(it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get())
}

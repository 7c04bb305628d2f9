/*
 * Builds SelectCountryViewModel for Koin from four dependencies, each resolved from the scope by
 * its parameter type.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.select_country.SelectCountryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The parameters argument is unused.
 */
internal val SelectCountryViewModelDefinition: Function2<Scope, ParametersHolder, SelectCountryViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    SelectCountryViewModel(it.get(), it.get(), it.get(), it.get())
}

/*
 * Builds a ChangeLanguageViewModel for Koin from two dependencies resolved out of the calling
 * scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.profile.ChangeLanguageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any parameters passed at injection are ignored.
 */
internal val ChangeLanguageViewModelDefinition: Function2<Scope, ParametersHolder, ChangeLanguageViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    ChangeLanguageViewModel(it.get(), it.get())
}

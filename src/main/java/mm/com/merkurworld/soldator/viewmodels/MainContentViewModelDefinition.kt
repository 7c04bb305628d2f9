/*
 * Builds MainContentViewModel for Koin, pulling its seven dependencies from the requesting scope
 * by type.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.MainContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, so values passed at injection never reach the view model.
 */
internal val MainContentViewModelDefinition: Function2<Scope, ParametersHolder, MainContentViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    MainContentViewModel(it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get(),
        it.get())
}

/*
 * Creates a GeneralSettingsViewModel whose only dependency, AppStorage, is resolved from the Koin
 * scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.ui.settings.general.GeneralSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeneralSettingsViewModelFactory :
    Function2<Scope, ParametersHolder, GeneralSettingsViewModel> {
    /**
     * The parameters holder is unused; an unbound AppStorage makes Scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeneralSettingsViewModel =
        GeneralSettingsViewModel(scope.get<AppStorage>())
}

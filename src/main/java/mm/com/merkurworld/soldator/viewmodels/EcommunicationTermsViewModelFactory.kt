/*
 * Builds an EcommunicationTermsViewModel from the AppStorage and ConditionsManager bound in the
 * given Koin scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.auth.register.EcommunicationTermsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EcommunicationTermsViewModelFactory : Function2<Scope, ParametersHolder, EcommunicationTermsViewModel> {
    /**
     * Constructor arguments are positional, so AppStorage comes first and ConditionsManager
     * second; parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EcommunicationTermsViewModel = EcommunicationTermsViewModel(
        scope.get<AppStorage>(),
        scope.get<ConditionsManager>()
    )
}

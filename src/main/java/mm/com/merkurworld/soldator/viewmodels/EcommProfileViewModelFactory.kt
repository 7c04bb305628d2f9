/*
 * Produces an EcommProfileViewModel from an AppStorage and a ConditionsManager fetched from the
 * Koin scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.profile.ecommunication.EcommProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EcommProfileViewModelFactory : Function2<Scope, ParametersHolder, EcommProfileViewModel> {
    /**
     * Injection parameters are ignored; each invocation returns a separate view model instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EcommProfileViewModel = EcommProfileViewModel(
        scope.get<AppStorage>(),
        scope.get<ConditionsManager>()
    )
}

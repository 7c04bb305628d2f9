/*
 * Creates an ECommunicationViewModel from the register package, handing it an AppStorage and a
 * ConditionsManager resolved from the Koin scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.auth.register.ECommunicationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ECommunicationViewModelFactory : Function2<Scope, ParametersHolder, ECommunicationViewModel> {
    /**
     * Takes the same two dependencies, in the same order, as the profile and terms factories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ECommunicationViewModel =
        ECommunicationViewModel(
            scope.get<AppStorage>(),
            scope.get<ConditionsManager>()
        )
}

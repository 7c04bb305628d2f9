/*
 * Creates a ContractsViewModel from a ContractManager and a UserProfileManager resolved from the
 * Koin scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.contracts.ContractsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContractsViewModelFactory : Function2<Scope, ParametersHolder, ContractsViewModel> {
    /**
     * Every call builds a new view model; the contract details factory asks the scope for the same
     * two manager types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractsViewModel = ContractsViewModel(
        scope.get<ContractManager>(),
        scope.get<UserProfileManager>()
    )
}

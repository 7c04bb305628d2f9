/*
 * Assembles a ContractDetailsViewModel from three scope-resolved dependencies: a ContractManager,
 * a UserProfileManager and a SouthTyrolSpecialCase.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.network.countries.SouthTyrolSpecialCase
import mm.com.merkurworld.soldator.app_logic.ContractManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 over Scope and ParametersHolder gives this object the shape of a Koin
 * definition lambda, so it can stand in for one.
 */
internal object ContractDetailsViewModelFactory : Function2<Scope, ParametersHolder, ContractDetailsViewModel> {
    /**
     * Injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContractDetailsViewModel =
        ContractDetailsViewModel(
            scope.get<ContractManager>(),
            scope.get<UserProfileManager>(),
            scope.get<SouthTyrolSpecialCase>()
        )
}

/*
 * Supplies Koin with a ChangeUsernameViewModel, resolving a MerkurRepository, an ErrorMapper and a
 * UserManagement from the scope in constructor order.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.MerkurRepository
import mm.com.merkurworld.soldator.ui.settings.changeusername.ChangeUsernameViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeUsernameViewModelFactory : Function2<Scope, ParametersHolder, ChangeUsernameViewModel> {
    /**
     * The ParametersHolder goes unused, so parameters passed at injection time are dropped; every
     * call yields a fresh view model.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeUsernameViewModel = ChangeUsernameViewModel(
        scope.get<MerkurRepository>(),
        scope.get<ErrorMapper>(),
        scope.get<UserManagement>()
    )
}

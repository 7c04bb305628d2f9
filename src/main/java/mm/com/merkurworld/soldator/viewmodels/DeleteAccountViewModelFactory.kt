/*
 * Builds a DeleteAccountViewModel with four dependencies resolved from the Koin scope: a
 * MerkurRepository, an ErrorMapper, a UserManagement and an AppStorage, passed positionally in
 * that order.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.MerkurRepository
import mm.com.merkurworld.soldator.ui.settings.deleteaccount.DeleteAccountViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteAccountViewModelFactory : Function2<Scope, ParametersHolder, DeleteAccountViewModel> {
    /**
     * Parameters supplied at injection are not read, so the view model depends on scope bindings
     * only; a missing one makes Scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteAccountViewModel = DeleteAccountViewModel(
        scope.get<MerkurRepository>(),
        scope.get<ErrorMapper>(),
        scope.get<UserManagement>(),
        scope.get<AppStorage>()
    )
}

/*
 * Builds a ChangePasswordViewModel for Koin by resolving a MerkurRepository and an ErrorMapper
 * from the given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.repository.MerkurRepository
import mm.com.merkurworld.soldator.ui.settings.chagepassword.ChangePasswordViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelFactory : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    /**
     * Each call returns a new instance and ignores the ParametersHolder; a missing binding makes
     * Scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordViewModel = ChangePasswordViewModel(
        scope.get<MerkurRepository>(),
        scope.get<ErrorMapper>()
    )
}

/*
 * Supplies Koin with a factory for ForgotPasswordViewModel whose only dependency, an
 * AuthorizationRepository, is resolved by type from the calling scope with no qualifier and no
 * parameters.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.repository.AuthorizationRepository
import mm.com.merkurworld.soldator.ui.auth.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ForgotPasswordViewModelDefinition : Function2<Scope, ParametersHolder, ForgotPasswordViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ForgotPasswordViewModel = ForgotPasswordViewModel(
        authorizationRepository = p1.get(clazz = AuthorizationRepository::class, qualifier = null, parameters = null)
    )
}

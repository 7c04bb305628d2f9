/*
 * Builds a ContactViewModel for Koin by resolving its MerkurRepository and TokenManager from the
 * scope handed to invoke.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.managers.TokenManager
import com.soldator.core.repository.MerkurRepository
import mm.com.merkurworld.soldator.ui.profile.contact.ContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactViewModelDefinition : Function2<Scope, ParametersHolder, ContactViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ContactViewModel {
        // Each call constructs a fresh view model, and the repository and token manager it
        // receives are whatever the scope's definitions for those types yield.
        return ContactViewModel(
            merkurRepository = p1.get(clazz = MerkurRepository::class, qualifier = null, parameters = null),
            tokenManager = p1.get(clazz = TokenManager::class, qualifier = null, parameters = null)
        )
    }
}

/*
 * Produces MainProfileViewModel for Koin by resolving user management, app storage, the app
 * configuration manager and the user profile manager from the scope passed to invoke.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import mm.com.merkurworld.soldator.app_logic.AppConfigurationManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.profile.MainProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainProfileViewModelDefinition : Function2<Scope, ParametersHolder, MainProfileViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): MainProfileViewModel {
        // Each invocation builds a new view model. Whether its four dependencies are shared with
        // other view models depends on how those types are registered in Koin, not on this code.
        return MainProfileViewModel(
            userManagement = p1.get(clazz = UserManagement::class, qualifier = null, parameters = null),
            appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
            appConfigurationManager = p1.get(clazz = AppConfigurationManager::class, qualifier = null, parameters = null),
            userProfileManager = p1.get(clazz = UserProfileManager::class, qualifier = null, parameters = null)
        )
    }
}

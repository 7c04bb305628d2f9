/*
 * Builds TermsOneTimeViewModel for Koin by resolving app storage, a ConditionsManager, the profile
 * repository, the user profile manager and user management from the scope handed to invoke.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.repository.ProfileRepository
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.terms_policy.TermsOneTimeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsOneTimeViewModelDefinition : Function2<Scope, ParametersHolder, TermsOneTimeViewModel> {
    /**
     * Compared with TermsViewModelDefinition, this adds the profile repository, user profile
     * manager and user management to the shared app storage and ConditionsManager. The
     * ConditionsManager again fills the parameter named ppchecker.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TermsOneTimeViewModel =
        TermsOneTimeViewModel(
            appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
            ppchecker = p1.get(clazz = ConditionsManager::class, qualifier = null, parameters = null),
            profileRepository = p1.get(clazz = ProfileRepository::class, qualifier = null, parameters = null),
            userProfileManager = p1.get(clazz = UserProfileManager::class, qualifier = null, parameters = null),
            userManagement = p1.get(clazz = UserManagement::class, qualifier = null, parameters = null)
        )
}

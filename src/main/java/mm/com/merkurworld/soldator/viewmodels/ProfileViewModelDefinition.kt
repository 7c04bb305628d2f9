/*
 * Builds ProfileViewModel for Koin from the user profile manager, the SouthTyrolSpecialCase and
 * CroatiaSpecialCase objects, and app storage. Each is resolved by class, without qualifier or
 * parameters, from the scope given to invoke.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.profile.ProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ProfileViewModel {
        // The same two special-case types are also requested by PrivacyViewModelDefinition and
        // RegisterViewModelDefinition, so a change to how they are registered affects all three
        // view models.
        return ProfileViewModel(
            userProfileManager = p1.get(clazz = UserProfileManager::class, qualifier = null, parameters = null),
            specialSouthTyrolCase = p1.get(clazz = SouthTyrolSpecialCase::class, qualifier = null, parameters = null),
            specialCroatiaCase = p1.get(clazz = CroatiaSpecialCase::class, qualifier = null, parameters = null),
            appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null)
        )
    }
}

/*
 * Assembles RegisterViewModel for Koin from six dependencies resolved by type in the scope passed
 * to invoke: the authorization manager, the two country special cases, app storage, user storage
 * and the error mapper.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage
import mm.com.merkurworld.soldator.ui.auth.register.RegisterViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterViewModelDefinition : Function2<Scope, ParametersHolder, RegisterViewModel> {
    /**
     * AuthorizationManager and ErrorMapper are resolved here just as in LoginViewModelDefinition.
     * The arguments are evaluated top to bottom, so a missing definition stops construction at the
     * first type the scope cannot supply.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): RegisterViewModel = RegisterViewModel(
        authorizationManager = p1.get(clazz = AuthorizationManager::class, qualifier = null, parameters = null),
        specialSouthTyrolCase = p1.get(clazz = SouthTyrolSpecialCase::class, qualifier = null, parameters = null),
        specialCroatiaCase = p1.get(clazz = CroatiaSpecialCase::class, qualifier = null, parameters = null),
        appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
        userStorage = p1.get(clazz = UserStorage::class, qualifier = null, parameters = null),
        errorMapper = p1.get(clazz = ErrorMapper::class, qualifier = null, parameters = null)
    )
}

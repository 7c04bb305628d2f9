/*
 * Assembles LoginViewModel for Koin by resolving ten collaborators from the scope handed to
 * invoke. They cover authorization, error mapping, user and profile data, contract fetching,
 * storage, data synchronization and tokens.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.managers.AuthorizationManager
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserManagement
import com.soldator.core.persistance.userdata.UserStorage
import com.soldator.core.repository.ProfileRepository
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.app_logic.use_case.FetchContractListUseCase
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.auth.login.LoginViewModel
import mm.com.merkurworld.soldator.utils.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin calls this object as a definition, passing the resolving scope as p1.
 */
internal object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
    /**
     * Every lookup passes only the class, with null qualifier and null parameters. The
     * tokenManager argument is filled with a MunirTokenManager, a different type from the
     * TokenManager that ContactViewModelDefinition supplies under the same parameter name.
     * Arguments are resolved top to bottom, so an unresolvable type stops construction before
     * later types are looked up.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LoginViewModel = LoginViewModel(
        authorizationManager = p1.get(clazz = AuthorizationManager::class, qualifier = null, parameters = null),
        errorMapper = p1.get(clazz = ErrorMapper::class, qualifier = null, parameters = null),
        userManagement = p1.get(clazz = UserManagement::class, qualifier = null, parameters = null),
        userProfileManager = p1.get(clazz = UserProfileManager::class, qualifier = null, parameters = null),
        profileRepository = p1.get(clazz = ProfileRepository::class, qualifier = null, parameters = null),
        fetchContractListUseCase = p1.get(clazz = FetchContractListUseCase::class, qualifier = null, parameters = null),
        appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
        dataSync = p1.get(clazz = DataSync::class, qualifier = null, parameters = null),
        userStorage = p1.get(clazz = UserStorage::class, qualifier = null, parameters = null),
        tokenManager = p1.get(clazz = MunirTokenManager::class, qualifier = null, parameters = null)
    )
}

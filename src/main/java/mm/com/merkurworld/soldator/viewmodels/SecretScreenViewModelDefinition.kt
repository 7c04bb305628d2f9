/*
 * Creates SecretScreenViewModel for Koin from app storage, user storage and a
 * SearchPartnersService, each fetched by class from the scope passed to invoke.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import com.soldator.core.persistance.userdata.UserStorage
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.ui.SecretScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecretScreenViewModelDefinition : Function2<Scope, ParametersHolder, SecretScreenViewModel> {
    /**
     * The SearchPartnersService is handed over as partnersService, while
     * LifestyleSharedViewModelDefinition passes the same type as searchPartnersUseCase.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SecretScreenViewModel =
        SecretScreenViewModel(
            appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
            userStorage = p1.get(clazz = UserStorage::class, qualifier = null, parameters = null),
            partnersService = p1.get(clazz = SearchPartnersService::class, qualifier = null, parameters = null)
        )
}

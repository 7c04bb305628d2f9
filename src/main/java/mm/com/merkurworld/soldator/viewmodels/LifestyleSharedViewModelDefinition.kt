/*
 * Creates a LifestyleSharedViewModel for Koin from four dependencies resolved by type in the given
 * scope: a partner search service, a categories persistence repo, a favorites service and app
 * storage.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.datasource.category.CategoriesPersistenceRepo
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteService
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.ui.LifestyleSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LifestyleSharedViewModelDefinition : Function2<Scope, ParametersHolder, LifestyleSharedViewModel> {
    /**
     * The SearchPartnersService instance is passed under the name searchPartnersUseCase. Arguments
     * are evaluated in the order written, so a type that cannot be resolved stops construction
     * before the later lookups run.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): LifestyleSharedViewModel = LifestyleSharedViewModel(
        searchPartnersUseCase = p1.get(clazz = SearchPartnersService::class, qualifier = null, parameters = null),
        categoriesPersistenceRepo = p1.get(
            clazz = CategoriesPersistenceRepo::class,
            qualifier = null,
            parameters = null
        ),
        favoriteService = p1.get(clazz = FavoriteService::class, qualifier = null, parameters = null),
        appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null)
    )
}

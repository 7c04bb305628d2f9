/*
 * Gives Koin a way to build a CategoriesViewModel, pulling all four of its dependencies from the
 * scope passed in.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.profile.CategoriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoriesViewModelFactory : Function2<Scope, ParametersHolder, CategoriesViewModel> {
    /**
     * If any of these types has no definition in the scope, get throws and no view model is built.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = CategoriesViewModel(
        categoriesPersistenceRepo = p1.get(),
        countryRepository = p1.get(),
        appStorage = p1.get(),
        appConfigurationManager = p1.get(),
    )
}

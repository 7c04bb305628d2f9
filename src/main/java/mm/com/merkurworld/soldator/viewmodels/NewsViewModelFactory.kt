/*
 * Builds a NewsViewModel for Koin, resolving all six of its dependencies, including both
 * special-case objects, from the given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.news.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewsViewModelFactory : Function2<Scope, ParametersHolder, NewsViewModel> {
    /**
     * Named arguments keep each resolved instance bound to its own parameter even if the
     * constructor order changes.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = NewsViewModel(
        countryRepository = p1.get(),
        appStorage = p1.get(),
        appConfigurationManager = p1.get(),
        userProfileManager = p1.get(),
        southTyrolSpecialCase = p1.get(),
        croatiaSpecialCase = p1.get(),
    )
}

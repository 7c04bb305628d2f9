/*
 * Builds an AboutUsViewModel for Koin, taking both of its dependencies from the scope it is given.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.profile.AboutUsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutUsViewModelFactory : Function2<Scope, ParametersHolder, AboutUsViewModel> {
    /**
     * Each get call looks up its type from the matching constructor parameter, and the parameters
     * holder is not read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = AboutUsViewModel(
        countryRepository = p1.get(),
        appStorage = p1.get(),
    )
}

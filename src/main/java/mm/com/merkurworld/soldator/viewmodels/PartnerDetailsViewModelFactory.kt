/*
 * Builds a PartnerDetailsViewModel from a CountryResolver, a FavoriteService and a
 * SearchPartnersService, each resolved from the Koin scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.network.countries.CountryResolver
import mm.com.merkurworld.soldator.datasource.favorite.FavoriteService
import mm.com.merkurworld.soldator.datasource.partners.SearchPartnersService
import mm.com.merkurworld.soldator.ui.partners.PartnerDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PartnerDetailsViewModelFactory : Function2<Scope, ParametersHolder, PartnerDetailsViewModel> {
    /**
     * Each call creates a new view model; a missing definition for any of the three types makes
     * Scope.get throw before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PartnerDetailsViewModel = PartnerDetailsViewModel(
        scope.get<CountryResolver>(),
        scope.get<FavoriteService>(),
        scope.get<SearchPartnersService>()
    )
}

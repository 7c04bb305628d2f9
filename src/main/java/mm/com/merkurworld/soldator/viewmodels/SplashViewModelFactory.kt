/*
 * Builds the SplashViewModel, which has more dependencies than any other view model built here:
 * AppStorage, PushManager, CountryResolver, DataSync, ConditionsManager and MunirTokenManager, all
 * resolved from the Koin scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.network.countries.CountryResolver
import com.soldator.core.network.utils.munir_token.MunirTokenManager
import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.notifications.push.PushManager
import mm.com.merkurworld.soldator.synchronization.DataSync
import mm.com.merkurworld.soldator.ui.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelFactory : Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * The six get calls run left to right before the constructor, so the first missing binding
     * throws and later ones are never resolved; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel = SplashViewModel(
        scope.get<AppStorage>(),
        scope.get<PushManager>(),
        scope.get<CountryResolver>(),
        scope.get<DataSync>(),
        scope.get<ConditionsManager>(),
        scope.get<MunirTokenManager>()
    )
}

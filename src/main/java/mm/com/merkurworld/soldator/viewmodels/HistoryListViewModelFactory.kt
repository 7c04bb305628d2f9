/*
 * Supplies a HistoryListViewModel with a UserProfileManager and a ClaimsRepository, both resolved
 * from the Koin scope at call time.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.repository.ClaimsRepository
import mm.com.merkurworld.soldator.app_logic.UserProfileManager
import mm.com.merkurworld.soldator.ui.insurance.dzo.history.HistoryListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryListViewModelFactory : Function2<Scope, ParametersHolder, HistoryListViewModel> {
    /**
     * The order of the two get calls follows the view model's constructor; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryListViewModel = HistoryListViewModel(
        scope.get<UserProfileManager>(),
        scope.get<ClaimsRepository>()
    )
}

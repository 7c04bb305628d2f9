/*
 * Builds a PrivacyPolicyTermsViewModel for Koin, whose only dependency, the app storage, comes
 * from the given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.profile.PrivacyPolicyTermsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyPolicyTermsViewModelFactory : Function2<Scope, ParametersHolder, PrivacyPolicyTermsViewModel> {
    /**
     * Values passed in the parameters holder play no part in building it.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = PrivacyPolicyTermsViewModel(
        appStorage = p1.get(),
    )
}

/*
 * Supplies Koin with TermsViewModel, built from app storage and a ConditionsManager that are
 * resolved by class, without qualifier or parameters, from the scope passed to invoke.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.terms_policy.TermsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsViewModelDefinition : Function2<Scope, ParametersHolder, TermsViewModel> {
    /**
     * The ConditionsManager is passed as ppchecker, matching the other terms and privacy
     * definitions.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): TermsViewModel =
        TermsViewModel(
            appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
            ppchecker = p1.get(clazz = ConditionsManager::class, qualifier = null, parameters = null)
        )
}

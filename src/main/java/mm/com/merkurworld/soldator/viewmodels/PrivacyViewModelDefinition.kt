/*
 * Creates PrivacyViewModel for Koin from app storage, a ConditionsManager and the two country
 * special-case objects, all looked up by class in the given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.network.countries.CroatiaSpecialCase
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.app_logic.ConditionsManager
import mm.com.merkurworld.soldator.ui.terms_policy.PrivacyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyViewModelDefinition : Function2<Scope, ParametersHolder, PrivacyViewModel> {
    /**
     * The ConditionsManager goes into the parameter named ppchecker. The SouthTyrolSpecialCase and
     * CroatiaSpecialCase instances fill specialSouthTyrolCase and specialCroatiaCase.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PrivacyViewModel = PrivacyViewModel(
        appStorage = p1.get(clazz = AppStorage::class, qualifier = null, parameters = null),
        ppchecker = p1.get(clazz = ConditionsManager::class, qualifier = null, parameters = null),
        specialSouthTyrolCase = p1.get(clazz = SouthTyrolSpecialCase::class, qualifier = null, parameters = null),
        specialCroatiaCase = p1.get(clazz = CroatiaSpecialCase::class, qualifier = null, parameters = null)
    )
}

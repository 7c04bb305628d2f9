/*
 * Creates a CheckEmailViewModel from the single AppStorage resolved out of the Koin scope passed
 * in.
 */
package mm.com.merkurworld.soldator.viewmodels

import com.soldator.core.persistance.appdata.AppStorage
import mm.com.merkurworld.soldator.ui.auth.checkemail.CheckEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckEmailViewModelFactory : Function2<Scope, ParametersHolder, CheckEmailViewModel> {
    /**
     * No parameters are read; Scope.get throws if AppStorage has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckEmailViewModel = CheckEmailViewModel(
        scope.get<AppStorage>()
    )
}

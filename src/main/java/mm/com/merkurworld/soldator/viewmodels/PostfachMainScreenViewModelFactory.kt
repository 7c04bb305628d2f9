/*
 * Lets Koin create a PostfachMainScreenViewModel, taking its two manager dependencies from the
 * scope it is given.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.postfach.PostfachMainScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostfachMainScreenViewModelFactory : Function2<Scope, ParametersHolder, PostfachMainScreenViewModel> {
    /**
     * Each call builds a new view model, and the parameters holder is ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = PostfachMainScreenViewModel(
        postfachManager = p1.get(),
        userProfileManager = p1.get(),
    )
}

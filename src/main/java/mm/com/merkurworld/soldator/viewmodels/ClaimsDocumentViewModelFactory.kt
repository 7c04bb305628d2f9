/*
 * Creates a ClaimsDocumentViewModel for Koin from the single repository held in the given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.insurance.dzo.history.document_view.ClaimsDocumentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClaimsDocumentViewModelFactory : Function2<Scope, ParametersHolder, ClaimsDocumentViewModel> {
    /**
     * The repository type comes from the constructor parameter, so get looks it up by that type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = ClaimsDocumentViewModel(
        repository = p1.get(),
    )
}

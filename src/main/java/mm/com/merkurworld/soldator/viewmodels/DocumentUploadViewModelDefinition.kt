/*
 * Creates a DocumentUploadViewModel for Koin, filling all three constructor arguments from the
 * requesting scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.insurance.dzo.history.send_documents.DocumentUploadViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get() infers the type to resolve from the constructor parameter it fills.
 */
internal val DocumentUploadViewModelDefinition: Function2<Scope, ParametersHolder, DocumentUploadViewModel> = {
    it: Scope,
    _: ParametersHolder ->
    DocumentUploadViewModel(it.get(), it.get(), it.get())
}

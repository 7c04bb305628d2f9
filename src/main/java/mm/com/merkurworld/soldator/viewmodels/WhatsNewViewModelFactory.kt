/*
 * Creates a WhatsNewViewModel for Koin from four dependencies resolved in the given scope.
 */
package mm.com.merkurworld.soldator.viewmodels

import mm.com.merkurworld.soldator.ui.whatsnew.WhatsNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because it implements Function2 over Scope and ParametersHolder, this object can be passed
 * wherever Koin expects a definition lambda.
 */
internal object WhatsNewViewModelFactory : Function2<Scope, ParametersHolder, WhatsNewViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = WhatsNewViewModel(
        countryRepository = p1.get(),
        userStorage = p1.get(),
        whatsNewManager = p1.get(),
        appStorage = p1.get(),
    )
}

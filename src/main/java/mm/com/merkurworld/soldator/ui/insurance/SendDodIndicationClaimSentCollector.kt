/*
 * Passes each Boolean the flow emits to the view model's _claimSent, wrapped in a new Event for
 * every emission.
 */
package mm.com.merkurworld.soldator.ui.insurance

import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.utils.Event

internal class SendDodIndicationClaimSentCollector(private val viewModel: InsuranceViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._claimSent.value = Event(value)
    }
}

/*
 * On a flow error, publishes Event(false) to the view model's _loading, which clears the loading
 * flag for this request.
 */
package mm.com.merkurworld.soldator.ui.insurance

import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.utils.Event

internal suspend fun FlowCollector<Boolean>.sendDodIndicationOnError(
    viewModel: InsuranceViewModel,
    e: Throwable
) {
    viewModel._loading.value = Event(false)
}

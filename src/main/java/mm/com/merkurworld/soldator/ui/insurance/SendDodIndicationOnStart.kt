/*
 * Publishes Event(true) to the view model's _loading, which marks this request as loading when the
 * flow starts.
 */
package mm.com.merkurworld.soldator.ui.insurance

import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.utils.Event

internal suspend fun FlowCollector<Boolean>.sendDodIndicationOnStart(viewModel: InsuranceViewModel) {
    viewModel._loading.value = Event(true)
}

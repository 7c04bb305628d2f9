package mm.com.merkurworld.soldator.ui.insurance

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.PaymentOptions
import com.soldator.core.network.utils.Error
import kotlinx.coroutines.flow.FlowCollector
import mm.com.merkurworld.soldator.utils.Event

/**
 * Routes each payment-options result into the view model; the success data is wrapped and
 * published.
 */
internal class PaymentOptionsCollector(private val viewModel: InsuranceViewModel) :
    FlowCollector<Output<PaymentOptions>> {
    override suspend fun emit(value: Output<PaymentOptions>) {
        // Error outputs go through the view model's shared error handling, while error-message
        // outputs change no state at all.
        when (value) {
            is Output.Success ->
                viewModel._paymentOptions.value = Event(value.data)
            is Output.Error ->
                viewModel.checkErrorTypeAndSendData(Error(value.error))
            is Output.ErrorMessage -> {
                // error messages are ignored here
            }
        }
    }
}

/*
 * Turns each notify result into a true on the Boolean stream; the result itself is not inspected,
 * so every received value yields one emission.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output

internal class SendDodClaimIndicationNotifyCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<Output<com.soldator.core.entities.profile.croatia.NotifyResponse>> {
    override suspend fun emit(value: Output<com.soldator.core.entities.profile.croatia.NotifyResponse>) {
        downstream.emit(true)
    }
}

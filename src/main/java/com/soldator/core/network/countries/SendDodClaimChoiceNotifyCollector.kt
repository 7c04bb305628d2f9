/*
 * Bridges the notify call's output to the Boolean stream, emitting true for each value it receives
 * without looking at its content.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output

internal class SendDodClaimChoiceNotifyCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<Output<com.soldator.core.entities.profile.croatia.NotifyResponse>> {
    override suspend fun emit(value: Output<com.soldator.core.entities.profile.croatia.NotifyResponse>) {
        downstream.emit(true)
    }
}

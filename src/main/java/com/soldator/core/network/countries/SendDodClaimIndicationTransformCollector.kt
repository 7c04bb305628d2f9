/*
 * Forwards each upload output unchanged to the downstream collector, success and failure values
 * alike, so the transform's results reach whatever collector it was handed.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.FlowCollector

internal class SendDodClaimIndicationTransformCollector(
    private val downstream: FlowCollector<Output<ClaimUploadData>>,
) : kotlinx.coroutines.flow.FlowCollector<Output<com.soldator.core.entities.profile.croatia.ClaimUploadData>> {
    override suspend fun emit(value: Output<com.soldator.core.entities.profile.croatia.ClaimUploadData>) {
        downstream.emit(value)
    }
}

/*
 * Keeps the first-phase outcome of an indication claim in shared holders. On success it sets the
 * phase flag, stores the id that later uploads reuse and sets the regular count to one; on any
 * other output it clears the flag and emits false downstream.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.FlowCollector

internal class SendDodClaimIndicationStartCollector(
    private val startOkPhase1: kotlin.jvm.internal.Ref.BooleanRef,
    private val idForSending: kotlin.jvm.internal.Ref.ObjectRef<Int?>,
    private val regularFilesSent: kotlin.jvm.internal.Ref.IntRef,
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : FlowCollector<Output<ClaimUploadData>> {
    override suspend fun emit(value: Output<ClaimUploadData>) {
        if (value is Output.Success) {
            startOkPhase1.element = true
            idForSending.element = value.data.id
            regularFilesSent.element = 1
        } else {
            startOkPhase1.element = false
            downstream.emit(false)
        }
    }
}

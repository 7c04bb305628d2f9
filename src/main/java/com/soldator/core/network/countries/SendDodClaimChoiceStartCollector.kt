/*
 * Records the outcome of the first upload into the caller's shared holders. A success marks the
 * start as done, keeps the returned id for the later files and counts one file sent; any other
 * output clears the flag and emits false downstream.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.FlowCollector

internal class SendDodClaimChoiceStartCollector(
    private val startOk: kotlin.jvm.internal.Ref.BooleanRef,
    private val idForSending: kotlin.jvm.internal.Ref.ObjectRef<Int?>,
    private val fileSent: kotlin.jvm.internal.Ref.IntRef,
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : FlowCollector<Output<ClaimUploadData>> {
    override suspend fun emit(value: Output<ClaimUploadData>) {
        if (value is Output.Success) {
            startOk.element = true
            idForSending.element = value.data.id
            fileSent.element = 1
        } else {
            startOk.element = false
            downstream.emit(false)
        }
    }
}

/*
 * Counts each upload output it receives by adding one to a shared integer holder; success and
 * failure both count, since the value is never read.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.FlowCollector

internal class SendDodClaimIndicationCountCollector(
    private val medicalFilesSent: kotlin.jvm.internal.Ref.IntRef,
) : FlowCollector<Output<ClaimUploadData>> {
    override suspend fun emit(value: Output<ClaimUploadData>) {
        medicalFilesSent.element++
    }
}

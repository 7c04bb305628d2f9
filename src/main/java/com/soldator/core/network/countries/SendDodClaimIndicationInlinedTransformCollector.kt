package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData
import kotlinx.coroutines.flow.FlowCollector

// Runs the per-file transform for each file item and forwards its results downstream.
internal class SendDodClaimIndicationInlinedTransformCollector(
    private val transform: SendDodClaimIndicationTransform,
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Output<ClaimUploadData>>,
) : FlowCollector<FileItem> {
    /**
     * Each file is processed completely, collecting its whole upload flow, before the next file
     * item is accepted.
     */
    override suspend fun emit(value: FileItem) {
        transform.invoke(downstream, value)
    }
}

/*
 * Uploads one further file under an already opened claim, using the id held in the shared holder
 * at call time. Each output from the service goes unchanged to the given collector through a
 * forwarding collector.
 */
package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

internal class SendDodClaimIndicationTransform(
    private val service: CroatiaClaimService,
    private val personalId: String,
    private val accountOwner: String,
    private val iban: String,
    private val idForSending: kotlin.jvm.internal.Ref.ObjectRef<Int?>,
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Output<ClaimUploadData>>, item: FileItem) {
        // The holder is read on every call, so the start step must have stored the id before any
        // file reaches this point.
        service.nextDodClaimNext(
            personalId = personalId,
            accountOwner = accountOwner,
            iban = iban,
            file = item,
            claimGroupCategoryId = DOD_INDICATION,
            claimType = MEDICAL_DOCS,
            id = idForSending.element.toString(),
        )
            .collect(
                SendDodClaimIndicationTransformCollector(collector),
            )
    }
}

/*
 * For each incoming file, starts a Dzo claim upload through CroatiaClaimService with the fixed
 * personal id, IBAN and option, and relays every result to the wrapped collector.
 */
package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SendRestOfFilesDzoItemCollector(
    private val collector: FlowCollector<Output<out ClaimUploadData>>,
    private val service: CroatiaClaimService,
    private val personalId: String,
    private val iban: String,
    private val option: Int,
    private val idForSending: Int?
) : FlowCollector<FileItem> {
  public override suspend fun emit(value: FileItem) {
    // The option goes out as decimal text, for example 2 becomes "2".
    val result: Flow<Output<out ClaimUploadData>> = service.nextDzoClaimNext(personalId,
        iban, option.toString(), value, idForSending.toString())
    // Suspends until this file's upload flow completes, so files are sent strictly one after
    // another.
    result.collect(SendRestOfFilesDzoEmitter(collector))
  }
}

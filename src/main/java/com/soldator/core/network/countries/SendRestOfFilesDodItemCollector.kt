/*
 * For each incoming file, starts a Dod claim upload through CroatiaClaimService with the fixed
 * personal, account and document details, and relays every result of that upload to the wrapped
 * collector.
 */
package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SendRestOfFilesDodItemCollector(
    private val collector: FlowCollector<Output<out ClaimUploadData>>,
    private val service: CroatiaClaimService,
    private val personalId: String,
    private val accountOwner: String,
    private val iban: String,
    private val typeOfDod: String,
    private val typeOfDoc: String,
    private val idForSending: Int?
) : FlowCollector<FileItem> {
  public override suspend fun emit(value: FileItem) {
    val result: Flow<Output<out ClaimUploadData>> = service.nextDodClaimNext(personalId,
        accountOwner, iban, value, typeOfDod, typeOfDoc, idForSending.toString())
    // Collecting here suspends until this file's upload flow completes, so files go out one at a
    // time in arrival order.
    result.collect(SendRestOfFilesDodEmitter(collector))
  }
}

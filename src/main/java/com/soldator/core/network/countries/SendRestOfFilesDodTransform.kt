package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Uploads every remaining file and forwards each upload result to the collector.
public suspend fun Flow<FileItem>.sendRestOfFilesDodTransform(
  personalId: String,
  accountOwner: String,
  iban: String,
  typeOfDod: String,
  typeOfDoc: String,
  idForSending: Int?,
  collector: FlowCollector<Output<out ClaimUploadData>>,
  service: CroatiaClaimService
): Unit = this
    .collect(SendRestOfFilesDodItemCollector(collector, service, personalId, accountOwner, iban,
    typeOfDod, typeOfDoc, idForSending))

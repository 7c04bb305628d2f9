package com.soldator.core.network.countries

import com.soldator.core.FileItem
import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Uploads every remaining file and forwards each upload result to the collector.
public suspend fun Flow<FileItem>.sendRestOfFilesDzoTransform(
  personalId: String,
  iban: String,
  option: Int,
  idForSending: Int?,
  collector: FlowCollector<Output<out ClaimUploadData>>,
  service: CroatiaClaimService
): Unit = this
    .collect(SendRestOfFilesDzoItemCollector(collector, service, personalId, iban, option,
    idForSending))

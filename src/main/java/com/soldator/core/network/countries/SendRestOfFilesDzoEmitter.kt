/*
 * Passes each upload result unchanged to a downstream collector, casting Output<out
 * ClaimUploadData> to Output<ClaimUploadData>; generics are erased, so the cast only changes the
 * static type.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

import kotlinx.coroutines.flow.FlowCollector

internal class SendRestOfFilesDzoEmitter(
  private val downstream: FlowCollector<Output<ClaimUploadData>>
) : FlowCollector<Output<out ClaimUploadData>> {
  public override suspend fun emit(value: Output<out ClaimUploadData>) {
    downstream.emit((value as Output<ClaimUploadData>))
  }
}

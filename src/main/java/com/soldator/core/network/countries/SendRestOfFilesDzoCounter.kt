/*
 * Counts upload results by adding one to a shared IntRef for each emitted Output, ignoring its
 * content, so the caller can read the total.
 */
package com.soldator.core.network.countries

import com.soldator.core.Output
import com.soldator.core.entities.profile.croatia.ClaimUploadData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class SendRestOfFilesDzoCounter(
  private val fileSent: Ref.IntRef
) : FlowCollector<Output<out ClaimUploadData>> {
  public override suspend fun emit(`it`: Output<out ClaimUploadData>) {
    fileSent.element++
  }
}

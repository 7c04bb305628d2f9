/*
 * Carries a single consent flag, serialized under the communicationConsent key.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ECommunicationRequest(
    @SerializedName("communicationConsent")
    val communicationConsent: Boolean
)

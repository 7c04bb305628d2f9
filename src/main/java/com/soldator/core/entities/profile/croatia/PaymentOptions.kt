/*
 * Models a JSON array of payment options, each an id with a name.
 */
package com.soldator.core.entities.profile.croatia

import com.google.gson.annotations.SerializedName

/**
 * Subclassing ArrayList lets Gson read a bare JSON array straight into this type.
 */
class PaymentOptions : ArrayList<PaymentOptions.PaymentOptionsItem>() {
    data class PaymentOptionsItem(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )
}

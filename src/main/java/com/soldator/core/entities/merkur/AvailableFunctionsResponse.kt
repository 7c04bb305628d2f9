/*
 * Gson-mapped data wrapping one optional nested object that holds two nullable boolean flags,
 * profitSum and userRegistration.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class AvailableFunctionsResponse(
    @SerializedName("availableFunctions")
    val availableFunctions: AvailableFunctions?
) {
    /**
     * Each flag is nullable, so a missing JSON key leaves it null rather than false.
     */
    data class AvailableFunctions(
        @SerializedName("profitSum")
        val profitSum: Boolean?,
        @SerializedName("userRegistration")
        val userRegistration: Boolean?,
    )
}

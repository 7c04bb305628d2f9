/*
 * Gson-mapped data holding an optional list of contract entries, each pairing a contract number
 * and role with an optional embedded ClaimType.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ContractAndFunctionsResponse(
    @SerializedName("contractsWithRolesAndFunctions")
    val contractsWithRolesAndFunctions: List<ContractsWithRolesAndFunction>?
) {
    /**
     * One entry of the list; any of its three fields may be null.
     */
    data class ContractsWithRolesAndFunction(
        @SerializedName("claimRequest")
        val claimRequest: ClaimType?,
        @SerializedName("contractNumber")
        val contractNumber: String?,
        @SerializedName("role")
        val role: String?
    )
}

/*
 * Models a list of contracts, each with a role, state and subtitle, plus an optional claim request
 * carrying identity and payment details.
 */
package com.soldator.core.entities.merkur

data class ContractsAndFunctions(
    val contractsWithRolesAndFunctions: List<ContractsWithRolesAndFunction>
) {
    data class ContractsWithRolesAndFunction(
        val claimRequest: ClaimRequest?,
        val contractNumber: String,
        val role: String,
        val state: String,
        val subtitleOnPolicy: String
    ) {
        /**
         * Claim details nest inside a contract entry and repeat its contractNumber; only the
         * names, card number and program title are nullable.
         */
        data class ClaimRequest(
            val cardNumber: String?,
            val contractNumber: String,
            val firstName: String?,
            val iban: String,
            val identityDocumentNumber: String,
            val lastName: String?,
            val personalIdentificationNumber: String,
            val programTitle: String?,
            val taxNumber: String,
            val type: String,
            val validityStartedFrom: String
        )
    }

}

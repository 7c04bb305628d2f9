/*
 * Holds one insurance contract's details as immutable data classes. Top-level contract fields sit
 * beside nested types for the delivery address, policy holder and portfolio owner. Tariff
 * information is grouped in two maps, from insured person or insured object to a list of
 * InsuranceDetails, each of which may carry Coverage entries. None of these types has behaviour
 * beyond the equals, hashCode, toString and copy that Kotlin generates.
 */
package com.soldator.core.uidata

/**
 * Only role, policyHolder, maincurrency and balancecurrency are non-null, so every other field
 * must be null-checked before use.
 */
data class ContractDetails(
    val role: String,
    val annualWrittenPremium: Double?,
    val contractBalance: Double?,
    val contractBegin: String?,
    val contractClass: String?,
    val contractNumber: Int?,
    val deliveryAddress: Delivery?,
    val expectedExpirationDate: String?,
    val paymentFrequency: String?,
    val paymentMethod: String?,
    val policyHolder: Holder,
    val debitUntil: String?,
    val premiumPaidUntil: String?,
    val productPackageNotation: String?,
    val subtitleForPolicy: String?,
    val totalPremiumWithTax: Double?,
    val versionBeginning: String?,
    val versionEnd: String?,
    val contractFinished: String?,
    val versionNumber: Int?,
    val tarifInfoPersons: Map<PersonInsured, List<InsuranceDetails>>?,
    val tarifInfoObjects: Map<ObjectInsured, List<InsuranceDetails>>?,
    val maincurrency: String,
    val balancecurrency: String,
    val portfolioOwner: PortfolioOwner?


) {

    data class Delivery(
        val country: String?,
        val place: String?,
        val postalNumber: String?,
        val streetFirstLine: String?
    )

    /**
     * Serves as the key of tarifInfoPersons, and generated equality compares all three fields, so
     * entries with equal name, partnerNumber and surname share one key.
     */
    data class PersonInsured (
        val name: String?,
        val partnerNumber: Int,
        val surname: String?
    )

    /**
     * Serves as the key of tarifInfoObjects, where notation, objectNumber and type together decide
     * key equality.
     */
    data class ObjectInsured (
        val notation: String?,
        val objectNumber: String?,
        val type: String?
    )
    data class InsuranceDetails (
        val annualGrossPremium: Double?,
        val annualGrossPremiumWithTax: Double?,
        val insuranceCoverages: List<Coverage>?,
        val insuranceNotation: String?,
        val saleablePackage: String?
    ) {
        /**
         * All amounts are nullable Doubles, so any arithmetic on them needs a null default.
         */
        data class Coverage (
            val abbreviation: String?,
            val abbreviationOnPolicy: String?,
            val insuredPersonPartnerNumber: Int?,
            val notation: String?,
            val coverageSum: Double?,
            val profitSum: Double?,
            val totalSum: Double?
        )
    }

    /**
     * Unlike PersonInsured, partnerNumber here is nullable.
     */
    data class Holder(
        val email: String?,
        val mainAddress: Address?,
        val name: String?,
        val partnerNumber: Int?,
        val phone: Any?,
        val surname: String?,
        val taxNumber: String?
    ) {
        data class Address(
            val country: String?,
            val place: String?,
            val postalNumber: String?,
            val streetFirstLine: String?,
            val streetSecondLine: Any?
        )
    }

    data class PortfolioOwner(
        val email: Phone?,
        val fullName: String?,
        val mainAddress: MainAddress?,
        val phones: List<Phone>?
    ) {
        /**
         * Unlike the other address types, four fields are non-null and only streetSecondLine is
         * optional.
         */
        data class MainAddress (
            val country: String,
            val place: String,
            val postalNumber: String,
            val streetFirstLine: String,
            val streetSecondLine: String?
        )

        /**
         * id, partnerId, type and verified are required, and the remaining fields may be null.
         */
        data class Phone (
            val areaCode: String?,
            val callNumber: String?,
            val comment: String?,
            val countryCode: String?,
            val id: Int,
            val intendedPurpose: String?,
            val partnerId: Int,
            val type: String,
            val typeOfCommunicationMedium: String?,
            val verified: Boolean
        )
    }
}

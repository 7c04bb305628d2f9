/*
 * Describes the JSON body of a contract-details response as nested, immutable Kotlin data classes
 * that Gson fills by reflection. Gson starts at ContractDetailsResponse and follows
 * contractDetails. From there it walks into the policy holder, the portfolio owner, the delivery
 * address and the insurance list, whose entries hold coverages, insured persons and insured
 * objects. The classes hold no logic and share no state. Because each @SerializedName repeats the
 * property name, renaming a Kotlin property keeps the JSON key unchanged.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

/**
 * contractDetails is null when the key is missing or explicitly null, so callers must handle an
 * empty response.
 */
data class ContractDetailsResponse(
    @SerializedName("contractDetails")
    val contractDetails: ContractDetails?
) {
    /**
     * Gson does not call this constructor, so Kotlin's null checks are bypassed.
     * currencyCollection, currencyNational, currencyTechnical, role and policyHolder can still be
     * null at runtime if the JSON omits them, and reading them then throws. The nullable lists are
     * null for a missing key but empty for [].
     */
    data class ContractDetails(
        @SerializedName("annualWrittenPremium")
        val annualWrittenPremium: Double?,
        @SerializedName("contractBalance")
        val contractBalance: Double?,
        @SerializedName("contractBegin")
        val contractBegin: String?,
        @SerializedName("contractClass")
        val contractClass: String?,
        @SerializedName("contractFinished")
        val contractFinished: String?,
        @SerializedName("contractNumber")
        val contractNumber: Int?,
        @SerializedName("currencyCollection")
        val currencyCollection: String,
        @SerializedName("currencyNational")
        val currencyNational: String,
        @SerializedName("currencyTechnical")
        val currencyTechnical: String,
        @SerializedName("deliveryAddress")
        val deliveryAddress: DeliveryAddress?,
        @SerializedName("expectedExpirationDate")
        val expectedExpirationDate: String?,
        @SerializedName("insurances")
        val insurances: List<Insurance>?,
        @SerializedName("paymentFrequency")
        val paymentFrequency: String?,
        @SerializedName("paymentMethod")
        val paymentMethod: String?,
        @SerializedName("policyHolder")
        val policyHolder: PolicyHolder,
        @SerializedName("debitUntil")
        val debitUntil: String?,
        @SerializedName("premiumPaidUntil")
        val premiumPaidUntil: String?,
        @SerializedName("productPackageNotation")
        val productPackageNotation: String?,
        @SerializedName("role")
        val role: String,
        @SerializedName("subtitleForPolicy")
        val subtitleForPolicy: String?,
        @SerializedName("totalPremiumWithTax")
        val totalPremiumWithTax: Double?,
        @SerializedName("versionBeginning")
        val versionBeginning: String?,
        @SerializedName("versionEnd")
        val versionEnd: String?,
        @SerializedName("versionNumber")
        val versionNumber: Int?,
        @SerializedName("portfolioOwner")
        val portfolioOwner: PortfolioOwner?
    ) {
        // Every field is nullable, so a partial address deserializes without error, and the two
        // street lines stay separate fields.
        data class DeliveryAddress(
            @SerializedName("country")
            val country: String?,
            @SerializedName("place")
            val place: String?,
            @SerializedName("postalNumber")
            val postalNumber: String?,
            @SerializedName("streetFirstLine")
            val streetFirstLine: String?,
            @SerializedName("streetSecondLine")
            val streetSecondLine: String?
        )

        // email is read with the same Phone shape as the entries in phones, so Gson expects a JSON
        // object there. A bare string makes deserialization fail.
        data class PortfolioOwner(
            @SerializedName("email")
            val email: Phone?,
            @SerializedName("fullName")
            val fullName: String?,
            @SerializedName("mainAddress")
            val mainAddress: MainAddress?,
            @SerializedName("phones")
            val phones: List<Phone>?
        ) {
            /**
             * This is a different type from PolicyHolder.MainAddress despite the same name: here
             * only streetSecondLine is nullable, and neither type can be passed where the other is
             * expected.
             */
            data class MainAddress(
                @SerializedName("country")
                val country: String,
                @SerializedName("place")
                val place: String,
                @SerializedName("postalNumber")
                val postalNumber: String,
                @SerializedName("streetFirstLine")
                val streetFirstLine: String,
                @SerializedName("streetSecondLine")
                val streetSecondLine: String?
            )

            /**
             * id, partnerId and verified are primitives, so a missing or null key leaves them at
             * 0, 0 and false. That makes an id of 0 indistinguishable from an absent one.
             */
            data class Phone(
                @SerializedName("areaCode")
                val areaCode: String?,
                @SerializedName("callNumber")
                val callNumber: String,
                @SerializedName("comment")
                val comment: String?,
                @SerializedName("countryCode")
                val countryCode: String?,
                @SerializedName("id")
                val id: Int,
                @SerializedName("intendedPurpose")
                val intendedPurpose: String?,
                @SerializedName("partnerId")
                val partnerId: Int,
                @SerializedName("type")
                val type: String,
                @SerializedName("typeOfCommunicationMedium")
                val typeOfCommunicationMedium: String,
                @SerializedName("verified")
                val verified: Boolean
            )
        }

        // One entry in the contract's insurance list, with its own premiums and three optional
        // child lists; each list is null when its key is missing.
        data class Insurance(
            @SerializedName("annualGrossPremium")
            val annualGrossPremium: Double?,
            @SerializedName("annualGrossPremiumWithTax")
            val annualGrossPremiumWithTax: Double?,
            @SerializedName("insuranceCoverages")
            val insuranceCoverages: List<InsuranceCoverage>?,
            @SerializedName("insuranceNotation")
            val insuranceNotation: String?,
            @SerializedName("insuredObjects")
            val insuredObjects: List<InsuredObject>?,
            @SerializedName("insuredPersons")
            val insuredPersons: List<InsuredPerson>?,
            @SerializedName("productNotation")
            val productNotation: String?,
            @SerializedName("productDescriptionForClient")
            val productDescriptionForClient: String?,
            @SerializedName("saleablePackage")
            val saleablePackage: String?
        ) {
            /**
             * The amounts are nullable Doubles, so a coverage without sumInsured yields null
             * rather than 0.0, and totals must skip nulls. Gson reads a JSON number into the
             * String coverageId, so 42 arrives as "42".
             */
            data class InsuranceCoverage(
                @SerializedName("abbreviation")
                val abbreviation: String?,
                @SerializedName("abbreviationOnPolicy")
                val abbreviationOnPolicy: String?,
                @SerializedName("coverageId")
                val coverageId: String?,
                @SerializedName("insuredPersonPartnerNumber")
                val insuredPersonPartnerNumber: Int?,
                @SerializedName("notation")
                val notation: String?,
                @SerializedName("sumInsured")
                val sumInsured: Double?,
                @SerializedName("profitSum")
                val profitSum: Double?,
                @SerializedName("totalSum")
                val totalSum: Double?
            )

            /**
             * partnerNumber defaults to 0 when missing. name and surname may each be null, so
             * building a display name must guard both.
             */
            data class InsuredPerson(
                @SerializedName("name")
                val name: String?,
                @SerializedName("partnerNumber")
                val partnerNumber: Int,
                @SerializedName("surname")
                val surname: String?
            )

            /**
             * Forms a two-level tree: each insured object holds Object entries, and each of those
             * holds notation/value attributes.
             */
            data class InsuredObject(
                @SerializedName("notation")
                val notation: String?,
                @SerializedName("objectNumber")
                val objectNumber: String?,
                @SerializedName("objects")
                val objects: List<Object>?,
                @SerializedName("type")
                val type: String?
            ) {
                /**
                 * attributes is a List in JSON order, so duplicate notations are all kept and none
                 * overrides another.
                 */
                data class Object(
                    @SerializedName("attributes")
                    val attributes: List<Attribute>?,
                    @SerializedName("notation")
                    val notation: String?,
                    @SerializedName("objectNumber")
                    val objectNumber: String?
                ) {
                    /**
                     * Both parts are strings, so a numeric value such as 1500 arrives as "1500"
                     * and needs parsing before any arithmetic.
                     */
                    data class Attribute(
                        @SerializedName("notation")
                        val notation: String?,
                        @SerializedName("value")
                        val value: String?
                    )
                }
            }
        }

        // phone is typed Any?, so Gson's object adapter stores whatever JSON it finds: a string
        // stays a String, 5 becomes the Double 5.0, an object becomes a LinkedTreeMap and an array
        // becomes an ArrayList. Callers must check the type before using it.
        data class PolicyHolder(
            @SerializedName("dateOfBirth")
            val dateOfBirth: String?,
            @SerializedName("email")
            val email: String?,
            @SerializedName("legalPerson")
            val legalPerson: Boolean?,
            @SerializedName("mainAddress")
            val mainAddress: MainAddress?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("partnerNumber")
            val partnerNumber: Int?,
            @SerializedName("phone")
            val phone: Any?,
            @SerializedName("surname")
            val surname: String?,
            @SerializedName("taxNumber")
            val taxNumber: String?
        ) {
            /**
             * Unlike PortfolioOwner.MainAddress, every field here is nullable, and
             * streetSecondLine is Any?, which follows the same Gson mapping as phone.
             */
            data class MainAddress(
                @SerializedName("country")
                val country: String?,
                @SerializedName("place")
                val place: String?,
                @SerializedName("postalNumber")
                val postalNumber: String?,
                @SerializedName("streetFirstLine")
                val streetFirstLine: String?,
                @SerializedName("streetSecondLine")
                val streetSecondLine: Any?
            )
        }
    }
}

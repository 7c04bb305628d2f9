/*
 * Describes the JSON body of a partner record as Kotlin data classes that Gson fills by
 * reflection. Each property is bound to its JSON key through @SerializedName. The top-level class
 * holds identity fields plus nested objects and lists typed by the four inner classes, while
 * claims, contracts and mobiles stay untyped lists.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

/**
 * When a class has no no-argument constructor, Gson builds it without running the constructor, so
 * a key missing from the JSON leaves the field at its JVM default. That means null for
 * identificationNumber or lastName despite their non-null types, 0 for partnerNumber and false for
 * eCommunicationEnabled. eCommunicationEnabled reads the key communicationConsent, so renaming the
 * property leaves the JSON format unchanged.
 */
data class PartnerApiResponse(
    @SerializedName("addresses")
    val addresses: List<Addresse>?,
    @SerializedName("claims")
    val claims: List<Any?>?,
    @SerializedName("contracts")
    val contracts: List<Any?>?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("email")
    val email: Email?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("idCardNumber")
    val idCardNumber: String?,
    @SerializedName("identificationNumber")
    val identificationNumber: String,
    @SerializedName("communicationConsent")
    val eCommunicationEnabled: Boolean,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("mainAddress")
    val mainAddress: MainAddress?,
    @SerializedName("mobiles")
    val mobiles: List<Any?>?,
    @SerializedName("partnerNumber")
    val partnerNumber: Int,
    @SerializedName("phones")
    val phones: List<Phone>?,
    @SerializedName("taxNumber")
    val taxNumber: String?
) {
  /**
   * Has the same keys as MainAddress but is a separate type, so values must be copied to move
   * between the two. Fields typed Any? receive whatever Gson makes of the JSON value: a
   * streetNumber of 12 arrives as the Double 12.0, and text arrives as a String.
   */
  data class Addresse(
      @SerializedName("addressShortInfo")
      val addressShortInfo: String?,
      @SerializedName("mainAddress")
      val mainAddress: Boolean?,
      @SerializedName("place")
      val place: String?,
      @SerializedName("postalNumber")
      val postalNumber: String?,
      @SerializedName("state")
      val state: String?,
      @SerializedName("streetFirstLine")
      val streetFirstLine: String?,
      @SerializedName("streetNumber")
      val streetNumber: Any?,
      @SerializedName("streetSecondLine")
      val streetSecondLine: Any?
  )

  /**
   * Shares its key set with Phone, but callNumber is non-null here and nullable there, and the
   * Gson default above applies to it too.
   */
  data class Email(
      @SerializedName("areaCode")
      val areaCode: Any?,
      @SerializedName("callNumber")
      val callNumber: String,
      @SerializedName("comment")
      val comment: Any?,
      @SerializedName("countryCode")
      val countryCode: Any?,
      @SerializedName("id")
      val id: Int?,
      @SerializedName("intendedPurpose")
      val intendedPurpose: String?,
      @SerializedName("partnerId")
      val partnerId: Int?,
      @SerializedName("type")
      val type: String?,
      @SerializedName("typeOfCommunicationMedium")
      val typeOfCommunicationMedium: String?,
      @SerializedName("verified")
      val verified: Boolean?
  )

  /**
   * Parsed from the single mainAddress object, which is separate from the addresses list even
   * though entries in that list also carry a mainAddress flag.
   */
  data class MainAddress(
      @SerializedName("addressShortInfo")
      val addressShortInfo: String?,
      @SerializedName("mainAddress")
      val mainAddress: Boolean?,
      @SerializedName("place")
      val place: String?,
      @SerializedName("postalNumber")
      val postalNumber: String?,
      @SerializedName("state")
      val state: String?,
      @SerializedName("streetFirstLine")
      val streetFirstLine: String?,
      @SerializedName("streetNumber")
      val streetNumber: Any?,
      @SerializedName("streetSecondLine")
      val streetSecondLine: Any?
  )

  /**
   * Element type of phones; areaCode, comment and countryCode are Any?, so readers must check the
   * runtime type before casting.
   */
  data class Phone(
      @SerializedName("areaCode")
      val areaCode: Any?,
      @SerializedName("callNumber")
      val callNumber: String?,
      @SerializedName("comment")
      val comment: Any?,
      @SerializedName("countryCode")
      val countryCode: Any?,
      @SerializedName("id")
      val id: Int?,
      @SerializedName("intendedPurpose")
      val intendedPurpose: String?,
      @SerializedName("partnerId")
      val partnerId: Int?,
      @SerializedName("type")
      val type: String?,
      @SerializedName("typeOfCommunicationMedium")
      val typeOfCommunicationMedium: String?,
      @SerializedName("verified")
      val verified: Boolean?
  )
}

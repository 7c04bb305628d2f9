/*
 * Models one page of a contract document list for Gson, mapping each JSON key by SerializedName;
 * all fields and list elements are nullable, so missing keys decode as null.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

data class ContractDocumentListResponse(
    @SerializedName("items")
    val items: List<Item?>?,
    @SerializedName("itemsCount")
    val itemsCount: Int?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("pageSize")
    val pageSize: Int?
) {
    /**
     * A single document entry; group is typed Any?, so Gson decodes it as whatever JSON shape
     * arrives.
     */
    data class Item(
        @SerializedName("group")
        val group: Any?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("issuingCause")
        val issuingCause: String?,
        @SerializedName("issuingDate")
        val issuingDate: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("objectClass")
        val objectClass: String?,
        @SerializedName("objectPK")
        val objectPK: String?,
        @SerializedName("referenceId")
        val referenceId: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("uri")
        val uri: String?
    )
}

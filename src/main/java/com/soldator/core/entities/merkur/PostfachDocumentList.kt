/*
 * Gson model of one page of a document list: items holds the entries, and itemsCount, page and
 * pageSize carry the paging numbers exactly as the server sends them.
 */
package com.soldator.core.entities.merkur

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks that items.size agrees with pageSize or itemsCount, so callers get the raw
 * values.
 */
data class PostfachDocumentList(
    @SerializedName("items") val items: List<Item>,
    @SerializedName("itemsCount") val itemsCount: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int,
) {
    /**
     * Gson fills these fields by reflection and skips Kotlin's null checks, so a key missing from
     * the JSON can leave a String null, a Boolean false or an Int 0 despite the non-null types.
     */
    data class Item(
        @SerializedName("createdBy") val createdBy: String,
        @SerializedName("createdOn") val createdOn: String,
        @SerializedName("documentArchived") val documentArchived: Boolean,
        @SerializedName("documentDeleted") val documentDeleted: Boolean,
        @SerializedName("documentGroup") val documentGroup: String,
        @SerializedName("documentId") val documentId: String,
        @SerializedName("documentName") val documentName: String,
        @SerializedName("documentNew") val documentNew: Boolean,
        @SerializedName("documentRead") val documentRead: Boolean,
        @SerializedName("externalName") val externalName: String,
        @SerializedName("externalType") val externalType: String,
        @SerializedName("finalizedBy") val finalizedBy: String,
        @SerializedName("finalizedOn") val finalizedOn: String,
        @SerializedName("id") val id: Int,
        @SerializedName("issuedBy") val issuedBy: String,
        @SerializedName("issuedOn") val issuedOn: String,
        @SerializedName("issuingCause") val issuingCause: String,
        @SerializedName("issuingPurpose") val issuingPurpose: String,
        @SerializedName("issuingSystem") val issuingSystem: String,
        @SerializedName("mimeType") val mimeType: String,
        @SerializedName("process") val process: String,
        @SerializedName("receiver") val receiver: String,
        @SerializedName("status") val status: String,
    )
}

/*
 * Holds one content block of a news item, with Gson field names mapped through SerializedName, and
 * makes it Parcelable by hand. writeToParcel writes the seven strings in constructor order, and
 * Creator.createFromParcel reads them back in that same order. The two methods must therefore
 * change together. NewsEntity also embeds these blocks inside its own parcel.
 */
package com.soldator.core.persistance.database.entitites

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewsContentEntity(

    val id: String = "",

    @SerializedName("News_id")
    val newsId: String?,

    @SerializedName("NewsContentType_id")
    val newsContentTypeId: String?,

    val content: String?,

    val ord: String?,

    @SerializedName("user_id_created_by")
    val userIdCreatedBy: String?,

    @SerializedName("user_id_updated_by")
    val userIdUpdatedBy: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes are positional and untagged, so their order must match the argument order used in
     * createFromParcel. NewsEntity calls this directly for each of its content blocks.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(newsId)
        out.writeString(newsContentTypeId)
        out.writeString(content)
        out.writeString(ord)
        out.writeString(userIdCreatedBy)
        out.writeString(userIdUpdatedBy)
    }

    class Creator : Parcelable.Creator<NewsContentEntity> {
        override fun createFromParcel(parcel: Parcel): NewsContentEntity {
            // id is non-nullable, so the first string written is never null, and the !! read holds
            // for parcels produced by writeToParcel.
            return NewsContentEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<NewsContentEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsContentEntity> = Creator()
    }
}

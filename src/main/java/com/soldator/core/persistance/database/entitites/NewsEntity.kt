/*
 * Describes a news item stored in the Room table news, keyed by id, with Gson names for incoming
 * JSON and a hand-written Parcelable form. writeToParcel writes eleven strings, then the number of
 * content blocks, then each block through NewsContentEntity.writeToParcel.
 * Creator.createFromParcel reads the same sequence back and rebuilds each block with
 * NewsContentEntity.CREATOR. Fields carry no tags, so adding, removing or reordering one means
 * changing both methods together, and the nested layout must also stay in step with
 * NewsContentEntity.
 */
package com.soldator.core.persistance.database.entitites

import androidx.room.Entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@Entity(tableName = "news", primaryKeys = ["id"])
data class NewsEntity(

    val id: String = "",

    @SerializedName("local_id")
    val localId: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("NewsCategory_id")
    val newsCategoryId: String?,

    @SerializedName("cover_img")
    val coverImg: String?,

    val title: String?,

    val teaser: String?,

    @SerializedName("news_date")
    val newsDate: String?,

    @SerializedName("user_id_created_by")
    val userIdCreatedBy: String?,

    @SerializedName("user_id_updated_by")
    val userIdUpdatedBy: String?,

    @SerializedName("category_name")
    val categoryName: String?,

    val content: List<NewsContentEntity>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(localId)
        out.writeString(country)
        out.writeString(newsCategoryId)
        out.writeString(coverImg)
        out.writeString(title)
        out.writeString(teaser)
        out.writeString(newsDate)
        out.writeString(userIdCreatedBy)
        out.writeString(userIdUpdatedBy)
        out.writeString(categoryName)
        // Content is written as its size followed by each entry
        out.writeInt(content.size)
        content.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewsEntity> {
        override fun createFromParcel(parcel: Parcel): NewsEntity {
            // id, localId and country are non-nullable, so writeToParcel never writes null for
            // them, and these !! reads succeed on parcels it produced.
            val id = parcel.readString()!!
            val localId = parcel.readString()!!
            val country = parcel.readString()!!
            val newsCategoryId = parcel.readString()
            val coverImg = parcel.readString()
            val title = parcel.readString()
            val teaser = parcel.readString()
            val newsDate = parcel.readString()
            val userIdCreatedBy = parcel.readString()
            val userIdUpdatedBy = parcel.readString()
            val categoryName = parcel.readString()
            // This is the count written just before the content blocks. For example, a count of 2
            // means two groups of seven strings follow, one group per NewsContentEntity.
            val size = parcel.readInt()
            // Capacity is preset to the count, so adding the blocks does not resize the list.
            val content = ArrayList<NewsContentEntity>(size)
            var i = 0
            // Runs exactly size times. With a count of 0 no blocks are read, and content becomes
            // an empty list.
            while (i != size) {
                content.add(NewsContentEntity.CREATOR.createFromParcel(parcel))
                i++
            }
            return NewsEntity(
                id,
                localId,
                country,
                newsCategoryId,
                coverImg,
                title,
                teaser,
                newsDate,
                userIdCreatedBy,
                userIdUpdatedBy,
                categoryName,
                content)
        }

        override fun newArray(size: Int): Array<NewsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsEntity> = Creator()
    }
}

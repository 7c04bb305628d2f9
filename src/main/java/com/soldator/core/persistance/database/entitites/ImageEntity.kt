/*
 * Image record with a numeric id and a media string, read from JSON through Gson field names and
 * passed between Android components as a Parcelable.
 */
package com.soldator.core.persistance.database.entitites

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageEntity(@SerializedName("id") val id: Int, @SerializedName("media") val media: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ImageEntity> {
        /**
         * Reads the fields in the same order that writeToParcel writes them: id first, then media.
         */
        override fun createFromParcel(parcel: Parcel) = ImageEntity(parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int): Array<ImageEntity?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(media)
    }
}

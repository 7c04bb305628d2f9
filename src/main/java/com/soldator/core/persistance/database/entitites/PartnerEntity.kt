/*
 * Stores a partner record as a Room row and maps it from JSON through Gson's SerializedName keys,
 * including nested gallery images, locations and benefits. It also implements Parcelable by hand:
 * writeToParcel writes every field in one fixed order, and the Parcel constructor reads them back
 * in that same order. Nullable Ints and lists carry a leading presence flag. Each list writes its
 * size and then each element through the element's own writeToParcel, and the element type's
 * CREATOR reads it back. Any change to one side of this pairing must be made identically on the
 * other.
 */
package com.soldator.core.persistance.database.entitites

import androidx.room.Entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The composite key lets one partner id appear once per language. Properties without
 * SerializedName (locations, language, isFavorite) are matched by Gson under their property names.
 */
@Entity(tableName = "partners", primaryKeys = ["id", "language"])
data class PartnerEntity (@SerializedName("id")
                          val id: String,
                          @SerializedName("country")
                          val countryCode: String,
                          @SerializedName("Categories_id")
                          val categoriesId: Int?,
                          @SerializedName("keywords")
                          val keywords: String?,
                          @SerializedName("name_long")
                          val nameLong: String?,
                          @SerializedName("name_short")
                          val nameShort: String?,
                          @SerializedName("headline")
                          val headline: String?,
                          @SerializedName("info")
                          val info: String?,
                          @SerializedName("logo")
                          val logo: String?,
                          @SerializedName("category_name")
                          val categoryName: String?,
                          @SerializedName("icon_rebranded")
                          val iconRebranded: String?,
                          @SerializedName("category_rebranded")
                          val categoryRebranded: String?,
                          @SerializedName("Categories_ord")
                          val categoriesOrd: Int?,
                          @SerializedName("icon")
                          val icon: String?,
                          @SerializedName("icon_ios")
                          val iconIos: String?,
                          @SerializedName("topPartnersPosition")
                          val topPartnersPosition: String,
                          @SerializedName("cover_gallery")
                          val gallery: List<ImageEntity>?,
                          val locations: List<Location>?,
                          @SerializedName("benifits")
                          val benefits: List<BenefitEntity>?,
                          @SerializedName("benefits_date")
                          val benefitsDate: Int,
                          var language: String = "",
                          var isFavorite: Boolean = false) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else {
                // The size is read only after a flag of 1. For a gallery of two images the stream
                // holds 1, 2, then the two images, each read with the layout that
                // ImageEntity.writeToParcel produced.
                val size = parcel.readInt()
                val list = ArrayList<ImageEntity>(size)
                for (i in 0 until size) {
                    list.add(ImageEntity.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else {
                // Same flag, size and elements layout as the gallery, read through the Location
                // creator.
                val size = parcel.readInt()
                val list = ArrayList<Location>(size)
                for (i in 0 until size) {
                    list.add(Location.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) null else {
                // Same layout again for benefits, read through the BenefitEntity creator.
                val size = parcel.readInt()
                val list = ArrayList<BenefitEntity>(size)
                for (i in 0 until size) {
                    list.add(BenefitEntity.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0)

    // The write order must match the constructor's read order exactly, because a Parcel holds no
    // field names and one missing or extra value shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(countryCode)
        // A null writes only the flag 0, so the reader takes one int. A value such as 5 writes 1
        // and then 5, so the reader takes two ints.
        if (categoriesId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoriesId)
        }
        parcel.writeString(keywords)
        parcel.writeString(nameLong)
        parcel.writeString(nameShort)
        parcel.writeString(headline)
        parcel.writeString(info)
        parcel.writeString(logo)
        parcel.writeString(categoryName)
        parcel.writeString(iconRebranded)
        parcel.writeString(categoryRebranded)
        if (categoriesOrd == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoriesOrd)
        }
        parcel.writeString(icon)
        parcel.writeString(iconIos)
        // This is written without a flag because the property is non-null, and the reader asserts
        // non-null with !!.
        parcel.writeString(topPartnersPosition)
        // An empty list writes 1 and 0, while null writes only 0, so null and empty stay distinct
        // after a round trip.
        if (gallery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gallery.size)
            // Elements are written inline, one after another, with the same flags. They are not
            // length-prefixed individually, so each element's read must consume exactly what it
            // wrote.
            for (entity in gallery) {
                entity.writeToParcel(parcel, flags)
            }
        }
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            for (location in locations) {
                location.writeToParcel(parcel, flags)
            }
        }
        if (benefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(benefits.size)
            for (entity in benefits) {
                entity.writeToParcel(parcel, flags)
            }
        }
        // This non-null Int is written bare, and the reader takes it without a flag.
        parcel.writeInt(benefitsDate)
        parcel.writeString(language)
        // The Boolean is stored as an int. The reader treats any nonzero value as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    // Returning 0 declares that no file descriptors are among the parcelled contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild instances.
    companion object CREATOR : Parcelable.Creator<PartnerEntity> {
        override fun createFromParcel(parcel: Parcel): PartnerEntity {
            return PartnerEntity(parcel)
        }

        /**
         * This supplies typed, null-filled arrays for Parcel code that reads arrays of this type.
         */
        override fun newArray(size: Int): Array<PartnerEntity?> {
            return arrayOfNulls(size)
        }
    }

}

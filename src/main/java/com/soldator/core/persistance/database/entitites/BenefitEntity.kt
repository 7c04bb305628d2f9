/*
 * Holds one loyalty benefit offered by a partner. It is read from and written to JSON through its
 * SerializedName keys, and is passed between Android components as a Parcelable. writeToParcel and
 * the Creator must handle fields in the same order, because a Parcel stores no field names and is
 * read strictly in sequence.
 */
package com.soldator.core.persistance.database.entitites

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as id, use their Kotlin name as the JSON key.
 * BenefitsConverter stores lists of these in the database with the same keys.
 */
data class BenefitEntity(
    val id: Int,

    @SerializedName("Partners_id")
    val partnersId : String?,

    @SerializedName("loyalty_program_name")
    val loyaltyProgramName : String?,

    @SerializedName("loyalty_code")
    val loyaltyCode : String?,

    @SerializedName("loyalty_description")
    val loyaltyDescription : String?,

    @SerializedName("link_href")
    val linkHref : String?,

    @SerializedName("link_inactive")
    val linkInactive : Int?,

    @SerializedName("link_title")
    val linkTitle : String?,

    @SerializedName("link_title_global")
    val linkTitleGlobal : String?
): Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when rebuilding instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BenefitEntity> = Creator()
    }

    class Creator : Parcelable.Creator<BenefitEntity> {
        override fun createFromParcel(parcel: Parcel): BenefitEntity {
            // Arguments are evaluated left to right, so each read takes the next value
            // writeToParcel wrote. For linkInactive, a flag of 1 followed by 7 gives 7, while a
            // lone 0 gives null.
            return BenefitEntity(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a typed array of nulls for the framework to fill when unparceling arrays.
         */
        override fun newArray(size: Int): Array<BenefitEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.partnersId)
        out.writeString(this.loyaltyProgramName)
        out.writeString(this.loyaltyCode)
        out.writeString(this.loyaltyDescription)
        out.writeString(this.linkHref)
        // A presence flag is written first because every Int, including 0, is a valid value, so no
        // single value can mark null.
        val linkInactive = this.linkInactive
        if (linkInactive == null) { // Para nullable Int
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(linkInactive)
        }
        out.writeString(this.linkTitle)
        out.writeString(this.linkTitleGlobal)
    }
}

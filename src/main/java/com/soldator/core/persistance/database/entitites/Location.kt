/*
 * Location record read from JSON by Gson, turned into a one-line address by toString, and passed
 * between Android components as a Parcelable; createFromParcel must read the fields in exactly the
 * order writeToParcel writes them.
 */
package com.soldator.core.persistance.database.entitites

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Location model for each location
 */
data class Location(val id: String, val city: String, val street: String, @SerializedName("street_no") val streetNo: String?, val lat: String?, val lng: String?, val email: String, val phone: String, @SerializedName("short_desc") val shortDesc: String?, val mapOrder: Int, @SerializedName("link_href") val linkHref: String?, val country: String)
    : Parcelable {
    /**
     * Builds the address as street and number, then city, then country, joined by commas; for
     * example, street Main, number 5, city Town and country X give Main 5, Town, X.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(street)) {
            builder.append(street).append(" ").append(streetNo)
        }
        // An empty city is left out, so the country follows the street directly.
        if (!TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(city)) {
                builder.append(", ")
            }
            builder.append(city)
        }
        builder.append(", ").append(country)

        return builder.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = Creator()
    }

    class Creator : Parcelable.Creator<Location> {
        /**
         * Non-null fields are read with !! and nullable ones as they are; mapOrder is the only
         * int, read between shortDesc and linkHref to match the write order.
         */
        override fun createFromParcel(parcel: Parcel) = Location(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString()!!)
        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(streetNo)
        dest.writeString(lat)
        dest.writeString(lng)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(shortDesc)
        dest.writeInt(mapOrder)
        dest.writeString(linkHref)
        dest.writeString(country)
    }
}

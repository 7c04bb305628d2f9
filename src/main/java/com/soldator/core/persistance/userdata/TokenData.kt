/*
 * Holds a session token that is built from a token API response, passed between Android components
 * as a Parcelable and saved as JSON by UserStorage. Once it is built from a response, expiresIn
 * holds an absolute epoch time in milliseconds rather than a duration.
 */
package com.soldator.core.persistance.userdata

import android.os.Parcel
import android.os.Parcelable

import com.soldator.core.entities.merkur.TokenApiResponse

data class TokenData(val accessToken: String, val expiresIn: Long, val refreshToken: String, val scope: String, val tokenType: String) : Parcelable {
    // We overwrite "expiresIn" to be absolute, so we dont have to save the creation
    // time separately
    constructor(apiData: TokenApiResponse): this(
            apiData.accessToken,
            apiData.expiresIn * 1000 + System.currentTimeMillis(),
            apiData.refreshToken,
            apiData.scope,
            apiData.tokenType)
    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeLong(expiresIn)
        parcel.writeString(refreshToken)
        parcel.writeString(scope)
        parcel.writeString(tokenType)
    }
    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<TokenData> = object : Parcelable.Creator<TokenData> {
            override fun createFromParcel(parcel: Parcel): TokenData {
                // Each readString result is forced non-null, so a parcel carrying a null string
                // throws here.
                return TokenData(
                        accessToken = parcel.readString()!!,
                        expiresIn = parcel.readLong(),
                        refreshToken = parcel.readString()!!,
                        scope = parcel.readString()!!,
                        tokenType = parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<TokenData?> = arrayOfNulls(size)
        }
    }
}

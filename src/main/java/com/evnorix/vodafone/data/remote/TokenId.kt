/*
 * Wraps a token string so it can travel in Bundles as Parcelable or Serializable; the parcel holds
 * only the string.
 */
package com.evnorix.vodafone.data.remote

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class TokenId(val value: String) : Parcelable, Serializable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenId> = object : Parcelable.Creator<TokenId> {
            // A null string in the parcel throws NullPointerException.
            override fun createFromParcel(source: Parcel) = TokenId(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<TokenId>(size)
        }
    }
}

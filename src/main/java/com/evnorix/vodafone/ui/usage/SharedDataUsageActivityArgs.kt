/*
 * Carries one service number string into SharedDataUsageActivity through a Parcel.
 */
package com.evnorix.vodafone.ui.usage

import android.os.Parcel
import android.os.Parcelable

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class SharedDataUsageActivityArgs(val serviceNumber: String) : ActivityArgs<SharedDataUsageActivity>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceNumber)
    }

    companion object CREATOR : Parcelable.Creator<SharedDataUsageActivityArgs> {
        /**
         * The !! makes reading throw if the parcel holds a null string. The constructor's non-null
         * type keeps a null from being written.
         */
        override fun createFromParcel(parcel: Parcel) = SharedDataUsageActivityArgs(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SharedDataUsageActivityArgs>(size)
    }
}

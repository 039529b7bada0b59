/*
 * Holds the optional service number passed when launching ChangeSpeedCapActivity, parcelled as a
 * single string.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class ChangeSpeedCapActivityArgs(
    val serviceNumber: String?
) : ActivityArgs<ChangeSpeedCapActivity> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeSpeedCapActivityArgs> = object : Parcelable.Creator<ChangeSpeedCapActivityArgs> {
            // readString gives back null when null was written, so a missing service number
            // survives the round trip.
            override fun createFromParcel(parcel: Parcel): ChangeSpeedCapActivityArgs =
                ChangeSpeedCapActivityArgs(
                    serviceNumber = parcel.readString()
                )

            override fun newArray(size: Int): Array<ChangeSpeedCapActivityArgs?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents() =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceNumber)
    }
}

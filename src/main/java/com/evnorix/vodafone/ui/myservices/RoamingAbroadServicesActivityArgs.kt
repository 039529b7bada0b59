/*
 * Passes an optional service number to RoamingAbroadServicesActivity as a plain String rather than
 * a ServiceNumber, so the Parcel holds just that one string.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

data class RoamingAbroadServicesActivityArgs(val serviceNumber: String?) : Parcelable,
    ActivityArgs<RoamingAbroadServicesActivity> {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString both handle null, so a missing service number is kept as null
        // without a presence flag.
        parcel.writeString(serviceNumber)
    }

    companion object CREATOR : Parcelable.Creator<RoamingAbroadServicesActivityArgs> {
        override fun createFromParcel(parcel: Parcel): RoamingAbroadServicesActivityArgs {
            return RoamingAbroadServicesActivityArgs(parcel.readString())
        }

        override fun newArray(size: Int): Array<RoamingAbroadServicesActivityArgs?> {
            return arrayOfNulls(size)
        }
    }
}

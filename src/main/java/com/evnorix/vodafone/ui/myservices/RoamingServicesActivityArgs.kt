/*
 * Carries the optional service number to RoamingServicesActivity through a Parcel, writing and
 * reading its single string in the same order. A null number comes back as null.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class RoamingServicesActivityArgs(
    val serviceNumber: String?
) : ActivityArgs<RoamingServicesActivity> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoamingServicesActivityArgs> {
        override fun createFromParcel(parcel: Parcel) = RoamingServicesActivityArgs(parcel.readString())
        override fun newArray(size: Int): Array<RoamingServicesActivityArgs?> = arrayOfNulls(size)
    }
}

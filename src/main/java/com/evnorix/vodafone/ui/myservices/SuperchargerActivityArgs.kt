/*
 * Parcels the optional service number for SuperchargerActivity. createFromParcel reads back the
 * one string that writeToParcel wrote, so both must keep the same order.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class SuperchargerActivityArgs(
    val serviceNumber: String?
) : ActivityArgs<SuperchargerActivity> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SuperchargerActivityArgs> {
        override fun createFromParcel(parcel: Parcel) = SuperchargerActivityArgs(parcel.readString())
        override fun newArray(size: Int): Array<SuperchargerActivityArgs?> = arrayOfNulls(size)
    }
}

package com.evnorix.vodafone.ui.common.activities

import android.os.Parcel
import android.os.Parcelable

/** The number picked in the number selector, returned to the screen that opened it. */
class MsisdnSelectorActivityResult(val msisdn: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MsisdnSelectorActivityResult> {
        override fun createFromParcel(parcel: Parcel) = MsisdnSelectorActivityResult(parcel.readString()!!)

        override fun newArray(size: Int): Array<MsisdnSelectorActivityResult?> = arrayOfNulls(size)
    }
}

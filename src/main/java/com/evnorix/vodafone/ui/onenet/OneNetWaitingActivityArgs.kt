/*
 * Holds the optional msisdn passed to the call waiting screen, written to and read from a Parcel
 * as a single string.
 */
package com.evnorix.vodafone.ui.onenet

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class OneNetWaitingActivityArgs(
    val msisdn: String?
) :ActivityArgs<OneNetWaitingActivity> {
    override fun describeContents() = 0

    /**
     * Only msisdn is written and flags is ignored. The write order must match what
     * createFromParcel reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(msisdn)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OneNetWaitingActivityArgs> {
            // Reads the single string back. A null msisdn round-trips as null through writeString
            // and readString.
            override fun createFromParcel(parcel: Parcel) = OneNetWaitingActivityArgs(
                msisdn = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OneNetWaitingActivityArgs>(size)
        }
    }
}

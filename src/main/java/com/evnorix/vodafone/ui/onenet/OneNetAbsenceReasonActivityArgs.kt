/*
 * Carries an optional service number to the absence reason screen as a Parcelable, writing and
 * reading its single string in the same order.
 */
package com.evnorix.vodafone.ui.onenet

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class OneNetAbsenceReasonActivityArgs(val msisdn: String?) :
    ActivityArgs<OneNetAbsenceReasonActivity> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.msisdn)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name under which Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OneNetAbsenceReasonActivityArgs> =
            object : Parcelable.Creator<OneNetAbsenceReasonActivityArgs> {
                override fun createFromParcel(parcel: Parcel) =
                    OneNetAbsenceReasonActivityArgs(parcel.readString())

                override fun newArray(size: Int): Array<OneNetAbsenceReasonActivityArgs?> =
                    arrayOfNulls(size)
            }
    }
}

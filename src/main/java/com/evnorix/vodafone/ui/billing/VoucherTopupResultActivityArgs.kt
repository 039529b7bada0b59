/*
 * Parcelable launch arguments for the result screen, holding the number and the outcome.
 * writeToParcel and CREATOR must keep the same order: the string first, then the int.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class VoucherTopupResultActivityArgs(
    val msisdn: String,
    val success: Boolean
) : ActivityArgs<VoucherTopupResultActivity> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        // The Boolean travels as 1 or 0, and createFromParcel reads any non-zero value back as
        // true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherTopupResultActivityArgs> {
        override fun createFromParcel(parcel: Parcel): VoucherTopupResultActivityArgs {
            // msisdn is non-null, so a string is always written. The `!!` only throws on a parcel
            // not written by this class.
            return VoucherTopupResultActivityArgs(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VoucherTopupResultActivityArgs?> {
            return arrayOfNulls(size)
        }
    }
}

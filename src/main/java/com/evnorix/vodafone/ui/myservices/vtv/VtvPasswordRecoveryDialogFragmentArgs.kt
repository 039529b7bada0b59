/*
 * Packs a number string and a batch flag into a Parcel for VtvPasswordRecoveryDialogFragment, and
 * the nested creator reads them back in the same order.
 */
package com.evnorix.vodafone.ui.myservices.vtv

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.FragmentArgs

class VtvPasswordRecoveryDialogFragmentArgs(
    val number: String,
    val isVtvBatch: Boolean
) : FragmentArgs<VtvPasswordRecoveryDialogFragment> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        // Stored as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (isVtvBatch) 1 else 0)
    }

    class ArgsCreator : Parcelable.Creator<VtvPasswordRecoveryDialogFragmentArgs> {
        /**
         * Reads in write order; a null number fails the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): 
            VtvPasswordRecoveryDialogFragmentArgs = 
            VtvPasswordRecoveryDialogFragmentArgs(
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): 
            Array<VtvPasswordRecoveryDialogFragmentArgs?> = 
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds this static field by name when unparceling.
         */
        @JvmField val CREATOR: Parcelable.Creator<VtvPasswordRecoveryDialogFragmentArgs> = VtvPasswordRecoveryDialogFragmentArgs.ArgsCreator()
    }
}

/*
 * Wraps an optional number as Parcelable arguments for CytaRioDialogFragment. writeToParcel stores
 * that one string, and the CREATOR companion, which delegates to a private ParcelCreator, reads it
 * back, so a null number survives the round trip.
 */
package com.evnorix.vodafone.ui.myservices.cytario

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.FragmentArgs
import cytario.viewmodel.CytaRioDialogFragment

class CytaRioArgs(val number: String?) : FragmentArgs<CytaRioDialogFragment> {
    private class ParcelCreator : Parcelable.Creator<CytaRioArgs> {
        override fun createFromParcel(source: Parcel) = CytaRioArgs(
            source.readString()
        )

        override fun newArray(size: Int): Array<CytaRioArgs?> = arrayOfNulls(size)
    }

    companion object CREATOR : Parcelable.Creator<CytaRioArgs> by ParcelCreator()

    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(number)
    }
}

/*
 * Carries a service number and PIN to VoyoCredentialsDialogFragment as Parcelable dialog
 * arguments. Both are flattened to two strings and rebuilt through the CREATOR companion, which is
 * backed by a private ParcelCreator.
 */
package com.evnorix.vodafone.ui.myservices.vtv

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs
import app.core.main.ui.services.vtv.VoyoCredentialsDialogFragment

class VoyoCredentialsDialogFragmentArgs(
    val serviceNumber: String,
    val pin: String
) : DialogFragmentArgs<VoyoCredentialsDialogFragment>, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(serviceNumber)
        target.writeString(pin)
    }

    private class ParcelCreator : Parcelable.Creator<VoyoCredentialsDialogFragmentArgs> {
        /**
         * Reads by position: the first string becomes serviceNumber and the second pin, matching
         * the write order in writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = VoyoCredentialsDialogFragmentArgs(
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<VoyoCredentialsDialogFragmentArgs?> = arrayOfNulls(
            size
        )
    }

    companion object CREATOR : Parcelable.Creator<VoyoCredentialsDialogFragmentArgs> by ParcelCreator()
}

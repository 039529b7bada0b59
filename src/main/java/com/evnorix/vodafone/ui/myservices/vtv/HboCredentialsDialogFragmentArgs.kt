/*
 * Carries a service number and PIN to HboCredentialsDialogFragment as Parcelable dialog arguments,
 * with the CREATOR companion delegating to a private ParcelCreator for rebuilding.
 */
package com.evnorix.vodafone.ui.myservices.vtv

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs
import app.core.main.ui.services.vtv.HboCredentialsDialogFragment

class HboCredentialsDialogFragmentArgs(
    val serviceNumber: String,
    val pin: String
) : DialogFragmentArgs<HboCredentialsDialogFragment>, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(serviceNumber)
        target.writeString(pin)
    }

    private class ParcelCreator : Parcelable.Creator<HboCredentialsDialogFragmentArgs> {
        /**
         * Reads the two strings in the order writeToParcel wrote them, service number first and
         * then PIN; swapping either side would silently exchange the values.
         */
        override fun createFromParcel(source: Parcel) = HboCredentialsDialogFragmentArgs(
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<HboCredentialsDialogFragmentArgs?> = arrayOfNulls(
            size
        )
    }

    companion object CREATOR : Parcelable.Creator<HboCredentialsDialogFragmentArgs> by ParcelCreator()
}

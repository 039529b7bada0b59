/*
 * Carries a service number and a PrimaPlusOfferDetailJson offer detail to
 * PrimaCredentialsDialogFragment as Parcelable dialog arguments. The detail crosses the parcel as
 * one serialized object rather than field by field.
 */
package com.evnorix.vodafone.ui.myservices.vtv

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.data.remote.model.PrimaPlusOfferDetailJson
import com.evnorix.vodafone.ui.common.navigation.DialogFragmentArgs
import app.core.main.ui.services.vtv.PrimaCredentialsDialogFragment

class PrimaCredentialsDialogFragmentArgs(
    val serviceNumber: String,
    val detailJson: PrimaPlusOfferDetailJson
) : DialogFragmentArgs<PrimaCredentialsDialogFragment>, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeString(serviceNumber)
        // Compiles only because PrimaPlusOfferDetailJson is Serializable, and it must stay second
        // to match the read order.
        target.writeSerializable(detailJson)
    }

    private class ParcelCreator : Parcelable.Creator<PrimaCredentialsDialogFragmentArgs> {
        override fun createFromParcel(source: Parcel) = PrimaCredentialsDialogFragmentArgs(
            source.readString(),
            source.readSerializable() as PrimaPlusOfferDetailJson
        )

        override fun newArray(size: Int): Array<PrimaCredentialsDialogFragmentArgs?> =
            arrayOfNulls(size)
    }

    companion object CREATOR : Parcelable.Creator<PrimaCredentialsDialogFragmentArgs> by ParcelCreator()
}

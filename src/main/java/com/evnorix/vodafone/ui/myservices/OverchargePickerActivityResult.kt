/*
 * Pairs an optional Product with an optional label and stores them in a Parcel as a Serializable
 * followed by a string.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import app.mobile.core.model.products.Product

data class OverchargePickerActivityResult(
    val product: Product?,
    val label: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(product)
        parcel.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<OverchargePickerActivityResult> {
        /**
         * The values are read in write order, product first and then label; swapping them would
         * misread the Parcel.
         */
        override fun createFromParcel(parcel: Parcel) = OverchargePickerActivityResult(
            parcel.readSerializable() as Product?,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<OverchargePickerActivityResult?>(size)
    }
}

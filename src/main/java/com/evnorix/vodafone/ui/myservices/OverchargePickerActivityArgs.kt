/*
 * Passes one optional Product to OverchargePickerActivity, stored in the Parcel as a single
 * Serializable value.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import app.mobile.core.model.products.Product

data class OverchargePickerActivityArgs(
    val product: Product?) : Parcelable, ActivityArgs<OverchargePickerActivity> {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel's writeSerializable accepts null and readSerializable returns it, so unlike the
        // enum args no presence flag is written.
        parcel.writeSerializable(product)
    }

    companion object CREATOR : Parcelable.Creator<OverchargePickerActivityArgs> {
        override fun createFromParcel(parcel: Parcel) = OverchargePickerActivityArgs(
            parcel.readSerializable() as Product?
        )

        override fun newArray(size: Int) = arrayOfNulls<OverchargePickerActivityArgs?>(size)
    }
}

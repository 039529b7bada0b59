/*
 * Carries a Product and an enabled flag to the VTV expansion package bottom sheet as Parcelable
 * arguments, serializing the product and encoding the flag as an int.
 */
package com.evnorix.vodafone.ui.myservices.vtv

import android.os.Parcel
import android.os.Parcelable
import app.mobile.core.model.products.Product

class VtvExpansionPackageBottomSheetDialogFragmentArgs(
    val product: Product,
    val enabled: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(target: Parcel, flags: Int) {
        target.writeSerializable(product)
        // True is stored as 1 and false as 0, and createFromParcel maps any non-zero int back to
        // true, so a stored 1 yields enabled.
        target.writeInt(if (enabled) 1 else 0)
    }

    private class ParcelCreator : Parcelable.Creator<VtvExpansionPackageBottomSheetDialogFragmentArgs> {
        override fun createFromParcel(source: Parcel) = VtvExpansionPackageBottomSheetDialogFragmentArgs(
            source.readSerializable() as Product,
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<VtvExpansionPackageBottomSheetDialogFragmentArgs?> =
            arrayOfNulls(size)
    }

    companion object CREATOR : Parcelable.Creator<VtvExpansionPackageBottomSheetDialogFragmentArgs> by ParcelCreator()
}

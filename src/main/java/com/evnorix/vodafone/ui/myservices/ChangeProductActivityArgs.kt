/*
 * Carries the product group to ChangeProductActivity as parcelable launch args. The group is
 * written as a single Serializable value, so it is copied rather than shared.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import app.mobile.core.model.products.ProductGroup
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class ChangeProductActivityArgs(
    val productGroup: ProductGroup
) : ActivityArgs<ChangeProductActivity> {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeProductActivityArgs> = object : Parcelable.Creator<ChangeProductActivityArgs> {
            // Reads back the one value that writeToParcel wrote. The cast fails if the parcel
            // holds anything other than a ProductGroup.
            override fun createFromParcel(parcel: Parcel): ChangeProductActivityArgs =
                ChangeProductActivityArgs(
                    productGroup = parcel.readSerializable() as ProductGroup
                )

            override fun newArray(size: Int): Array<ChangeProductActivityArgs?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(productGroup)
    }
}

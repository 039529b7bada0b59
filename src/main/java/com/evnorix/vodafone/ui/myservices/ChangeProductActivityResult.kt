/*
 * Returns the product changes from ChangeProductActivity to its caller. They are parcelled as a
 * count followed by one value per change.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import app.mobile.core.model.products.ProductChange

class ChangeProductActivityResult(
    val productChanges: ArrayList<ProductChange>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeProductActivityResult> = object : Parcelable.Creator<ChangeProductActivityResult> {
            // Reads the count first, then exactly that many values with this class's class loader,
            // mirroring writeToParcel. An empty list round-trips as a count of zero. The cast does
            // not check element types.
            override fun createFromParcel(parcel: Parcel): ChangeProductActivityResult {
                val size: Int = parcel.readInt()
                val productChanges = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    productChanges.add(parcel.readValue(ChangeProductActivityResult::class.java.classLoader))
                }

                @Suppress("UNCHECKED_CAST")
                return ChangeProductActivityResult(productChanges as ArrayList<ProductChange>)
            }

            override fun newArray(size: Int): Array<ChangeProductActivityResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productChanges.size)
        for (productChange in productChanges) {
            out.writeValue(productChange)
        }
    }
}

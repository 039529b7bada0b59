/*
 * Carries an optional product list and an optional service number to OtherServicesActivity through
 * a Parcel. Products are written as Serializable objects, one by one, after a presence flag and a
 * count. The service number follows as a nested Parcelable. CREATOR reads the values back in
 * exactly this order.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import app.mobile.core.model.products.Product

data class OtherServicesActivityArgs(
    val products: List<Product>?,
    val serviceNumber: ServiceNumber?,
    ) : Parcelable, ActivityArgs<OtherServicesActivity> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.apply {
            // Layout: 0 for a null list, otherwise 1, then the size, then each item. For example,
            // two products are written as 1, 2, p1, p2. An empty list writes 1, 0 and reads back
            // as an empty list, not null.
            if (products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(products.size)
                products.forEach { writeSerializable(it) }
            }
            writeParcelable(serviceNumber, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OtherServicesActivityArgs> {
        override fun createFromParcel(parcel: Parcel): OtherServicesActivityArgs = with(parcel) {
            val products = if (readInt() == 0) null else List(readInt()) { readSerializable() as Product}
            // This class's class loader is passed so the nested ServiceNumber can be instantiated
            // when it is read.
            val serviceNumber: ServiceNumber? = readParcelable(OtherServicesActivityArgs::class.java.classLoader)
            OtherServicesActivityArgs(products, serviceNumber)
        }

        override fun newArray(size: Int): Array<OtherServicesActivityArgs?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an optional search query and an optional store into StoreMapActivity by writing both to
 * a Parcel and reading them back in the same order.
 */
package com.evnorix.vodafone.ui.stores

import android.os.Parcel
import android.os.Parcelable

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

import mobile.client.app.domain.stores.Store

class StoreMapActivityArgs(
    val query: String? = null,
    val location: Store? = null,
) : ActivityArgs<StoreMapActivity>, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(query)
        out.writeSerializable(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreMapActivityArgs> {
        /**
         * Reads in the order writeToParcel wrote, string first and then the serialized store, so a
         * null written for either comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): StoreMapActivityArgs {
            return StoreMapActivityArgs(
                parcel.readString(),
                parcel.readSerializable() as Store?,
            )
        }

        override fun newArray(size: Int): Array<StoreMapActivityArgs?> {
            return arrayOfNulls(size)
        }
    }
}

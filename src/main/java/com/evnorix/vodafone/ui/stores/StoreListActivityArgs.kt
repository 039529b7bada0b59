/*
 * Carries the list screen's query, optional store list, starting location and location flag across
 * a Parcel. writeToParcel and CREATOR must handle the same fields in the same order: query string,
 * a 0/1 presence flag for the stores, then the count and each Store as a Serializable, the LatLng
 * parcelable, and the flag as 0 or 1.
 */
package com.evnorix.vodafone.ui.stores

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import mobile.client.app.domain.stores.Store

class StoreListActivityArgs(
    val query: String?,
    val stores: ArrayList<Store>?,
    val location: LatLng?,
    val enableMyLocation: Boolean
) : ActivityArgs<StoreListActivity> {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreListActivityArgs> {
            override fun createFromParcel(parcel: Parcel): StoreListActivityArgs {
                val query = parcel.readString()
                // A leading 0 restores a null list, distinct from an empty one, which is written
                // as 1 followed by a size of 0.
                val stores = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Store>(size)
                    repeat(size) {
                        // writeSerializable needs Store to be Serializable, and this cast assumes
                        // the same type comes back.
                        list.add(parcel.readSerializable() as Store)
                    }
                    list
                }
                val location = parcel.readParcelable<LatLng>(StoreListActivityArgs::class.java.classLoader)
                val enableMyLocation = parcel.readInt() != 0

                return StoreListActivityArgs(query, stores, location, enableMyLocation)
            }

            override fun newArray(size: Int): Array<StoreListActivityArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        if (stores == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stores.size)
            for (store in stores) {
                dest.writeSerializable(store)
            }
        }
        dest.writeParcelable(location, flags)
        dest.writeInt(if (enableMyLocation) 1 else 0)
    }
}

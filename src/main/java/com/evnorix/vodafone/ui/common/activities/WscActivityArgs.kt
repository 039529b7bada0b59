/*
 * Carries the arguments for opening WscActivity through a Parcel: a required route, optional
 * title, dlParams, token and service number, and two flags. createFromParcel rebuilds the object
 * by reading the fields in exactly the order writeToParcel writes them, so the two methods must be
 * changed together.
 */
package com.evnorix.vodafone.ui.common.activities

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.TokenId
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class WscActivityArgs(
    val route: String, val title: String? = null,
    val dlParams: String? = null,
    val tokenId: TokenId? = null,
    val serviceNumber: ServiceNumber? = null,
    val hideBottomNavigation: Boolean = false,
    val logoutOnClose: Boolean = false
) : ActivityArgs<WscActivity> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
        parcel.writeString(title)
        parcel.writeString(dlParams)
        // The tokenId is written through its own writeToParcel instead of writeParcelable, so this
        // 0/1 flag tells the reader whether TokenId fields follow at all.
        parcel.writeInt(if (tokenId != null) 1 else 0)
        if (tokenId != null) {
            tokenId.writeToParcel(parcel, flags)
        }
        // The service number goes through writeParcelable, which records its class, so the reader
        // needs a class loader to restore it.
        parcel.writeParcelable(serviceNumber, flags)
        parcel.writeInt(if (hideBottomNavigation) 1 else 0)
        parcel.writeInt(if (logoutOnClose) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WscActivityArgs> {
        override fun createFromParcel(parcel: Parcel): WscActivityArgs {
            // Reads in the same order as writeToParcel; route is cast to a non-null String, so a
            // parcel whose route string is null fails here with an exception.
            return WscActivityArgs(
                parcel.readString() as String, parcel.readString(), parcel.readString(),
                if (parcel.readInt() == 0) null else TokenId.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(WscActivityArgs::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<WscActivityArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Carries an optional service id and an optional screen mode to OneServicesActivity through a
 * Parcel. The writer stores the id, then a 0 or 1 flag, and then the mode name only when the flag
 * is 1. createFromParcel reads the values in that same order, so the two must stay in step. The
 * mode is restored with valueOf, which throws for an unknown name.
 */
package com.evnorix.vodafone.ui.myservices.oneservices

import android.os.Parcel
import android.os.Parcelable
import app.mobile.core.ui.myservices.oneservices.ServicesScreen
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class OneServicesActivityArgs(val serviceId: String?, val mode: ServicesScreen.Mode?) : ActivityArgs<OneServicesActivity> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        // With a null mode only the id and 0 are written, and the reader then skips reading a mode
        // string.
        if (mode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mode.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<OneServicesActivityArgs> {
        override fun createFromParcel(parcel: Parcel): OneServicesActivityArgs {
            return OneServicesActivityArgs(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ServicesScreen.Mode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OneServicesActivityArgs?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a service number and an optional data ceiling flag into UsageDetailActivity. The
 * nullable flag is encoded as a presence int followed by its value.
 */
package com.evnorix.vodafone.ui.usage

import android.os.Parcel
import android.os.Parcelable

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class UsageActivityArgs(val serviceNumber: ServiceNumber, val dataCeilingEnabled: Boolean? = null) : ActivityArgs<UsageDetailActivity>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(serviceNumber, flags)
        // A leading 0 marks a missing flag, a leading 1 is followed by the flag itself.
        if (dataCeilingEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (dataCeilingEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UsageActivityArgs> {
        /**
         * Reads in write order: the service number first, then the presence int. A 0 gives null,
         * and otherwise a second int gives the flag. For example, true is written as 1, 1 and
         * reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = UsageActivityArgs(parcel.readParcelable(UsageActivityArgs::class.java.classLoader)!!, if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<UsageActivityArgs>(size)
    }
}

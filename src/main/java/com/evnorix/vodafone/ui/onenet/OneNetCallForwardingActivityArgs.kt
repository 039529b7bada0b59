/*
 * Launch arguments for the call forwarding screen, carrying an optional number through a Parcel.
 * writeToParcel and createFromParcel must handle the same single nullable string in the same
 * order.
 */
package com.evnorix.vodafone.ui.onenet

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class OneNetCallForwardingActivityArgs(
        val msisdn: String?
) : ActivityArgs<OneNetCallForwardingActivity> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OneNetCallForwardingActivityArgs> {
            override fun createFromParcel(parcel: Parcel): OneNetCallForwardingActivityArgs {
                return OneNetCallForwardingActivityArgs(parcel.readString())
            }

            override fun newArray(size: Int): Array<OneNetCallForwardingActivityArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msisdn)
    }

}

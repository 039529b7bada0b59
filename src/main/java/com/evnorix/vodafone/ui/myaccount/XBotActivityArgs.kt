/*
 * Carries the route and an optional context into XBotActivity as Parcelable launch args, writing
 * and reading the fields in the same order, route first.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class XBotActivityArgs(
    val route: String,
    val context: String?
) : ActivityArgs<XBotActivity> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(route)
        out.writeString(context)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<XBotActivityArgs> {

            override fun createFromParcel(parcel: Parcel) =
                XBotActivityArgs(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<XBotActivityArgs>(size)
        }
    }

}

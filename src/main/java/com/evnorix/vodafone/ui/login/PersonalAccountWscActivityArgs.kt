package com.evnorix.vodafone.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

/** Start arguments for PersonalAccountWscActivity: the web self-care [route] and the screen [title]. */
internal class PersonalAccountWscActivityArgs(val route: String, val title: String?) :
    ActivityArgs<PersonalAccountWscActivity> {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalAccountWscActivityArgs> {
            override fun createFromParcel(parcel: Parcel): PersonalAccountWscActivityArgs =
                PersonalAccountWscActivityArgs(parcel.readString()!!, parcel.readString())
            override fun newArray(size: Int): Array<PersonalAccountWscActivityArgs?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
        parcel.writeString(title)
    }
}

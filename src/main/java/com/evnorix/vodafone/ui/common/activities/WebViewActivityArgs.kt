package com.evnorix.vodafone.ui.common.activities

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

/** The page a [WebViewActivity] shows and the title above it. */
class WebViewActivityArgs(val url: String, val title: String?) : ActivityArgs<WebViewActivity> {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebViewActivityArgs> {
        override fun createFromParcel(parcel: Parcel) = WebViewActivityArgs(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<WebViewActivityArgs?> = arrayOfNulls(size)
    }
}

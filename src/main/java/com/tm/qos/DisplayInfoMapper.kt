package com.tm.qos

import android.os.Build
import androidx.annotation.RequiresApi

/** Copies the platform's display info into the SDK's [TelephonyDisplayInfo]. */
object DisplayInfoMapper {

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun fromDisplayInfo(displayInfo: android.telephony.TelephonyDisplayInfo): TelephonyDisplayInfo =
        TelephonyDisplayInfo(displayInfo.networkType, displayInfo.overrideNetworkType)
}

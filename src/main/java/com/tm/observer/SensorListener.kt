package com.tm.observer

import com.tm.qos.TelephonyDisplayInfo

/** Receives the display info (network type shown to the user) of one subscription. */
interface SensorListener {
    fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo, subscriptionId: Int)
}

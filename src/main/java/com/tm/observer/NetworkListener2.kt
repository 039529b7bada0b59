package com.tm.observer

/** Receives the data activity (TelephonyManager.DATA_ACTIVITY_*) of one subscription. */
interface NetworkListener2 {
    fun onDataActivityChanged(direction: Int, subscriptionId: Int)
}

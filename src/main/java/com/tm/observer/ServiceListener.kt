package com.tm.observer

/**
 * Receives the data connection state (TelephonyManager.DATA_*) and the network type of one
 * subscription.
 */
interface ServiceListener {
    fun onDataConnectionChanged(state: Int, networkType: Int, subscriptionId: Int)
}

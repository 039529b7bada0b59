/*
 * Receives cell location updates and possibly null signal strength updates, each with its
 * subscription id.
 */
package com.tm.observer

import com.tm.cell.RoCellLocation
import com.tm.signal.rosignal.SignalInfo

interface SignalListener {
    fun onCellLocation(location: RoCellLocation, subscriptionId: Int)
    fun onSignalStrength(signalStrength: SignalInfo?, subscriptionId: Int)
}

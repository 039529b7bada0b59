package com.tm.observer

import com.tm.signal.rosignal.SignalInfo

/**
 * BaseCellObserver implements this and ignores updates whose subscription id differs from its own.
 */
interface SignalStrengthListener {
    /**
     * Callback interface for changes in signal strength.
     * @param roSignalStrength The currently updated [SignalInfo].
     * @param subscriptionId The subscription id of the updated signal.
     */
    fun onSignalStrengthChanged(roSignalStrength: SignalInfo, subscriptionId: Int)
}

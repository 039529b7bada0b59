/*
 * Subscribes to LISTEN_DATA_ACTIVITY through the PhoneStateObserver base and relays each
 * data-activity direction to NetworkListener2 listeners along with this manager's subscription id.
 */
package com.tm.observer

import android.telephony.PhoneStateListener
import com.tm.runtime.interfaces.TelephonyManagerInterface

class LegacyDataActivityObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<NetworkListener2>(telephonyManager) {

    private fun notifyDataActivity(direction: Int) {
        listeners().forEach { listener ->
            listener.onDataActivityChanged(direction, telephonyManager.subscriptionId)
        }
    }

    override fun onDataActivity2(direction: Int) {
        // The base implementation runs before any listener is notified.
        super.onDataActivity2(direction)
        notifyDataActivity(direction)
    }

    override fun startObserving() {
        addListenEvent(PhoneStateListener.LISTEN_DATA_ACTIVITY)
    }

    override fun stopObserving() {
        removeListenEvent(PhoneStateListener.LISTEN_DATA_ACTIVITY)
    }
}

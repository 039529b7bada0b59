/*
 * Subscribes to LISTEN_DATA_CONNECTION_STATE through the PhoneStateObserver base and passes each
 * reported state and network type, unchanged, to ServiceListener listeners along with this
 * manager's subscription id. The class is open, so subclasses can extend this behaviour.
 */
package com.tm.observer

import android.telephony.PhoneStateListener
import com.tm.runtime.interfaces.TelephonyManagerInterface

open class LegacyDataConnectionObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<ServiceListener>(telephonyManager) {

    private fun dispatchDataConnectionState(state: Int, networkType: Int) {
        listeners().forEach {
            it.onDataConnectionChanged(state, networkType, telephonyManager.subscriptionId)
        }
    }

    override fun onDataConnectionStateChanged2(state: Int, networkType: Int) {
        dispatchDataConnectionState(state, networkType)
    }

    override fun startObserving() {
        addListenEvent(PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
    }

    override fun stopObserving() {
        removeListenEvent(PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
    }
}

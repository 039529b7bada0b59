/*
 * Relays Android 12 data-connection-state callbacks to ServiceListener listeners, passing the
 * state and network type unchanged along with this manager's subscription id. The callback field
 * holds the one TelephonyCallback that startObserving registers and stopObserving unregisters.
 */
package com.tm.observer

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
open class DataConnectionStateObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<ServiceListener>(telephonyManager) {
    val callback = DataConnectionCallback()

    /**
     * Every change reported by the callback reaches every listener without filtering.
     */
    fun notifyDataConnectionState(state: Int, networkType: Int) {
        listeners().forEach {
            it.onDataConnectionChanged(state, networkType, telephonyManager.subscriptionId)
        }
    }

    override fun startObserving() {
        telephonyManager.registerCallback(callback)
    }

    override fun stopObserving() {
        telephonyManager.unregisterCallback(callback)
    }

    inner class DataConnectionCallback : TelephonyCallback(), TelephonyCallback.DataConnectionStateListener {
        override fun onDataConnectionStateChanged(state: Int, networkType: Int) {
            this@DataConnectionStateObserver.notifyDataConnectionState(state, networkType)
        }
    }
}

/*
 * Wraps each Android 12 service-state callback in a QosInfo and passes it to QosListener listeners
 * along with this manager's subscription id. The callback field holds the one TelephonyCallback
 * that startObserving registers and stopObserving unregisters.
 */
package com.tm.observer

import android.os.Build
import android.telephony.ServiceState
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.qos.QosInfo
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class ServiceStateObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<QosListener>(telephonyManager) {
    val callback = ServiceStateCallback()

    fun notifyServiceState(serviceState: ServiceState) {
        // The QosInfo is built once per change, and the same instance goes to every listener.
        val roServiceState = QosInfo(serviceState)
        listeners().forEach {
            it.onQosChanged(roServiceState, telephonyManager.subscriptionId)
        }
    }

    override fun startObserving() {
        telephonyManager.registerCallback(callback)
    }

    override fun stopObserving() {
        telephonyManager.unregisterCallback(callback)
    }

    inner class ServiceStateCallback : TelephonyCallback(), TelephonyCallback.ServiceStateListener {
        override fun onServiceStateChanged(serviceState: ServiceState) {
            this@ServiceStateObserver.notifyServiceState(serviceState)
        }
    }
}

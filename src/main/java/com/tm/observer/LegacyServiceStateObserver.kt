/*
 * Subscribes to LISTEN_SERVICE_STATE through the PhoneStateObserver base, wraps each ServiceState
 * in a QosInfo and passes it to QosListener listeners along with this manager's subscription id.
 */
package com.tm.observer

import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import com.tm.qos.QosInfo
import com.tm.runtime.interfaces.TelephonyManagerInterface

class LegacyServiceStateObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<QosListener>(telephonyManager) {
    override fun onServiceStateChanged2(serviceState: ServiceState?) {
        // A null service state is dropped, so listeners never see an update for it.
        if (serviceState == null) {
            return
        }
        dispatchServiceState(QosInfo(serviceState))
    }

    override fun startObserving() {
        addListenEvent(PhoneStateListener.LISTEN_SERVICE_STATE)
    }

    override fun stopObserving() {
        removeListenEvent(PhoneStateListener.LISTEN_SERVICE_STATE)
    }

    private fun dispatchServiceState(serviceState: QosInfo) {
        listeners().forEach {
            it.onQosChanged(serviceState, telephonyManager.subscriptionId)
        }
    }
}

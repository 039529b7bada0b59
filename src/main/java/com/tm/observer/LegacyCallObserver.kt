/*
 * Tracks calls through the PhoneStateListener flags of PhoneStateObserver. Call state is always
 * listened for. On Android R and later with the precise phone state permission, call and IMS call
 * disconnect causes are added too. Call state, with its possibly null incoming number, and plain
 * disconnect causes are forwarded to every listener with the subscription id.
 */
package com.tm.observer

import android.os.Build
import android.telephony.PhoneStateListener
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.TelephonyManagerInterface

class LegacyCallObserver(telephonyManager: TelephonyManagerInterface) :
    PhoneStateObserver<CellInfoListener>(telephonyManager) {


    private fun notifyCallState(state: Int, incomingNumber: String?) {
        listeners().forEach {
            it.onCallStateChanged(state, incomingNumber, telephonyManager.subscriptionId)
        }
    }

    override fun onCallStateChanged2(state: Int, incomingNumber: String?) {
        notifyCallState(state, incomingNumber)
    }

    override fun startObserving() {
        // Call state needs no permission check here.
        addListenEvent(PhoneStateListener.LISTEN_CALL_STATE)
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
            if (telephonyManager.hasPrecisePhoneStatePermission()) {
                addListenEvent(PhoneStateListener.LISTEN_CALL_DISCONNECT_CAUSES)
                addListenEvent(PhoneStateListener.LISTEN_IMS_CALL_DISCONNECT_CAUSES)
            }
        }
    }

    override fun stopObserving() {
        // Teardown repeats the start conditions, so the disconnect-cause flags are removed only
        // when those conditions still hold.
        removeListenEvent(PhoneStateListener.LISTEN_CALL_STATE)
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
            if (telephonyManager.hasPrecisePhoneStatePermission()) {
                removeListenEvent(PhoneStateListener.LISTEN_CALL_DISCONNECT_CAUSES)
                removeListenEvent(PhoneStateListener.LISTEN_IMS_CALL_DISCONNECT_CAUSES)
            }
        }
    }

    override fun onCallDisconnectCauseChanged2(disconnectCause: Int, preciseDisconnectCause: Int) {
        listeners().forEach {
            it.onCallDisconnectCauseChanged(disconnectCause, preciseDisconnectCause, telephonyManager.subscriptionId)
        }
    }
}

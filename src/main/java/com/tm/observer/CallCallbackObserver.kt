/*
 * Forwards call state and call disconnect causes, including IMS ones, from TelephonyCallback
 * objects to every registered listener, each tagged with the manager's subscription id. The base
 * registry drives observation: the first listener registers the callbacks and the last removal
 * unregisters them. The listen-event flags of PhoneStateObserver are not used here.
 */
package com.tm.observer

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.ims.ImsReasonInfo
import androidx.annotation.RequiresApi
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class CallCallbackObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<CellInfoListener>(telephonyManager) {

    private val stateCallback = CallStateCallback()
    private val disconnectCallback = DisconnectCauseCallback()

    override fun startObserving() {
        // Call state needs the phone state permission and disconnect causes need the precise one,
        // so each callback is registered only when its own permission is held.
        if (Monitor.getPermissionHandler().hasPhoneStatePermission()) {
            telephonyManager.registerCallback(stateCallback)
        }
        if (telephonyManager.hasPrecisePhoneStatePermission()) {
            telephonyManager.registerCallback(disconnectCallback)
        }
    }

    override fun stopObserving() {
        // Both callbacks are unregistered unconditionally, even if one was never registered.
        telephonyManager.unregisterCallback(stateCallback)
        telephonyManager.unregisterCallback(disconnectCallback)
    }

    inner class CallStateCallback : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            // This callback supplies no incoming number, so null is passed.
            listeners().forEach { listener ->
                listener.onCallStateChanged(state, null, telephonyManager.subscriptionId)
            }
        }
    }

    inner class DisconnectCauseCallback : TelephonyCallback(), TelephonyCallback.CallDisconnectCauseListener, TelephonyCallback.ImsCallDisconnectCauseListener {
        override fun onCallDisconnectCauseChanged(disconnectCause: Int, preciseDisconnectCause: Int) {
            listeners().forEach { listener ->
                listener.onCallDisconnectCauseChanged(disconnectCause, preciseDisconnectCause, telephonyManager.subscriptionId)
            }
        }

        override fun onImsCallDisconnectCauseChanged(imsReasonInfo: ImsReasonInfo) {
            listeners().forEach { listener ->
                listener.onImsCallDisconnectCauseChanged(imsReasonInfo, telephonyManager.subscriptionId)
            }
        }

    }
}

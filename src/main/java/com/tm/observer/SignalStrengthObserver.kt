/*
 * Converts Android 12 signal-strength callbacks into SignalInfo through fromSignalStrength and
 * passes the result to SignalStrengthListener listeners along with this manager's subscription id.
 * BaseCellObserver implements that listener interface and drops ids that are not its own.
 */
package com.tm.observer

import android.os.Build
import android.telephony.SignalStrength
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.signal.rosignal.SignalInfo
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class SignalStrengthObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<SignalStrengthListener>(telephonyManager) {
    val callback = SignalStrengthCallback()

    fun notifySignalStrength(signalStrength: SignalStrength) {
        // Converted once per change, so every listener receives the same SignalInfo instance.
        val roSignalStrength = SignalInfo.fromSignalStrength(signalStrength)
        listeners().forEach {
            it.onSignalStrengthChanged(roSignalStrength, telephonyManager.subscriptionId)
        }
    }

    override fun startObserving() {
        telephonyManager.registerCallback(callback)
    }

    override fun stopObserving() {
        telephonyManager.unregisterCallback(callback)
    }

    inner class SignalStrengthCallback : TelephonyCallback(), TelephonyCallback.SignalStrengthsListener {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            this@SignalStrengthObserver.notifySignalStrength(signalStrength)
        }
    }
}

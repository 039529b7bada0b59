/*
 * Delivers precise data connection states and registration failures to PreciseDataListener
 * listeners through a single TelephonyCallback on Android S and later, tagging each with the
 * subscription id. The callback is registered when the first listener arrives, and only if the
 * precise phone state permission is held. It is unregistered when the last listener leaves.
 */
package com.tm.observer

import android.os.Build
import android.telephony.CellIdentity
import android.telephony.PreciseDataConnectionState
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.cell.rocellidentity.RoCellIdentity
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class PreciseDataConnectionObserver(val telephonyManager: TelephonyManagerInterface) : AbstractObservable<PreciseDataListener>() {

    private val callback = PreciseDataCallback()

    override fun startObserving() {
        if (telephonyManager.hasPrecisePhoneStatePermission())
            telephonyManager.registerCallback(callback)
    }

    override fun stopObserving() {
        // Unregistration is attempted even if the permission check skipped registration.
        telephonyManager.unregisterCallback(callback)
    }

    inner class PreciseDataCallback : TelephonyCallback(), TelephonyCallback.PreciseDataConnectionStateListener,
        TelephonyCallback.RegistrationFailedListener {

        override fun onPreciseDataConnectionStateChanged(state: PreciseDataConnectionState) {
            // listeners() returns a copy, so a listener may unregister during this loop.
            for (listener in listeners()) {
                listener.onPreciseDataConnectionState(state, telephonyManager.subscriptionId)
            }
        }

        override fun onRegistrationFailed(
            cellIdentity: CellIdentity, chosenPlmn: String,
            domain: Int, causeCode: Int,
            additionalCauseCode: Int
        ) {
            // The identity is converted once, and the same object is shared by all listeners.
            val identity = RoCellIdentity.buildFromCellIdentity(cellIdentity)
            for (listener in listeners()) {
                listener.onRegistrationFailed(
                    identity, chosenPlmn, domain,
                    causeCode, additionalCauseCode, telephonyManager.subscriptionId
                )
            }
        }
    }
}

/*
 * Subscribes, on Android R and later and only with the precise phone state permission, to
 * registration failures and precise data connection states through the listen-event flags of
 * PhoneStateObserver. It relays both to PreciseDataListener listeners. Events arrive through the
 * base class hooks, which run via the task scheduler, and each is forwarded with the manager's
 * subscription id.
 */
package com.tm.observer

import android.annotation.TargetApi
import android.os.Build
import android.telephony.CellIdentity
import android.telephony.PhoneStateListener
import android.telephony.PreciseDataConnectionState
import com.tm.cell.rocellidentity.RoCellIdentity
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.TelephonyManagerInterface

class CellIdentityObserver(telephonyManager: TelephonyManagerInterface) :
    PhoneStateObserver<PreciseDataListener>(telephonyManager) {

    @TargetApi(Build.VERSION_CODES.R)
    private fun refreshListenEvents() {
        // registration failures and precise data connection states need the precise phone state permission
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
            if (telephonyManager.hasPrecisePhoneStatePermission()) {
                addListenEvent(PhoneStateListener.LISTEN_REGISTRATION_FAILURE)
                addListenEvent(PhoneStateListener.LISTEN_PRECISE_DATA_CONNECTION_STATE)
            }
        }

    }

    /**
     * The raw CellIdentity is converted with RoCellIdentity.buildFromCellIdentity once per
     * listener, inside the loop, so each listener gets its own converted object.
     */
    override fun onRegistrationFailed2(cellIdentity: CellIdentity, chosenPlmn: String,
                                       domain: Int, causeCode: Int,
                                       additionalCauseCode: Int) {
        listeners().forEach {
            val identity = RoCellIdentity.buildFromCellIdentity(cellIdentity)
            it.onRegistrationFailed(identity, chosenPlmn, domain, causeCode, additionalCauseCode, telephonyManager.subscriptionId)
        }
    }

    override fun onPreciseDataConnectionStateChanged2(state: PreciseDataConnectionState) {
        listeners().forEach {
            it.onPreciseDataConnectionState(state, telephonyManager.subscriptionId)
        }
    }

    override fun startObserving() {
        refreshListenEvents()
    }

    @TargetApi(Build.VERSION_CODES.R)
    override fun stopObserving() {
        // Uses the same version and permission checks as refreshListenEvents, so the flags are
        // removed only when those checks pass at stop time.
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.R) {
            if (telephonyManager.hasPrecisePhoneStatePermission()) {
                removeListenEvent(PhoneStateListener.LISTEN_REGISTRATION_FAILURE)
                removeListenEvent(PhoneStateListener.LISTEN_PRECISE_DATA_CONNECTION_STATE)
            }
        }
    }

}

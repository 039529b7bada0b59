/*
 * Asks the PhoneStateObserver base for LISTEN_CELL_LOCATION events, converts each reported
 * CellLocation using the current roaming state, and passes the result to SignalListener2 listeners
 * along with this manager's subscription id. When callbacks are unsupported, it waits as a charge
 * listener until start() subscribes.
 */
package com.tm.observer

import android.telephony.CellLocation
import android.telephony.PhoneStateListener
import com.tm.apis.DeviceApi
import com.tm.cell.RoCellLocation
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.TelephonyManagerInterface

class LegacyCellLocationObserver(telephonyManager: TelephonyManagerInterface) : PhoneStateObserver<SignalListener2>(telephonyManager), StartStopListener {

    private fun registerListener() {
        if (Monitor.getPermissionHandler().supportsCallbacks()) {
            addListenEvent(PhoneStateListener.LISTEN_CELL_LOCATION)
        } else {
            Monitor.getInstance().observer.addChargeListener(this)
        }
    }

    /**
     * location may be null; fromCellLocation receives it as it is.
     */
    override fun onCellLocationChanged2(location: CellLocation?) {
        val roCellLocation = RoCellLocation.fromCellLocation(location, DeviceApi.getRoamingState(telephonyManager))
        dispatchCellLocation(roCellLocation)
    }

    override fun start() {
        Monitor.getInstance().observer.removeChargeListener(this)
        // Unlike registerListener, this subscribes without checking supportsCallbacks.
        addListenEvent(PhoneStateListener.LISTEN_CELL_LOCATION)
    }

    override fun startObserving() {
        registerListener()
    }

    override fun stopObserving() {
        Monitor.getInstance().observer.removeChargeListener(this)
        removeListenEvent(PhoneStateListener.LISTEN_CELL_LOCATION)
    }

    private fun dispatchCellLocation(roCellLocation: RoCellLocation) {
        listeners().forEach { listener ->
            listener.onCellLocationUpdated(roCellLocation, telephonyManager.subscriptionId)
        }
    }
}

/*
 * Converts Android 12 cell-location callbacks into RoCellLocation values carrying the current
 * roaming state, and passes them to SignalListener2 listeners along with this manager's
 * subscription id. The TelephonyCallback is registered when callbacks are supported. Otherwise the
 * observer waits as a charge listener until start() removes that registration and retries.
 */
package com.tm.observer

import android.os.Build
import android.telephony.CellLocation
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.apis.DeviceApi
import com.tm.cell.RoCellLocation
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class CellLocationObserver(val telephonyManager: TelephonyManagerInterface) : AbstractObservable<SignalListener2>(), StartStopListener {
    val callback = CellLocationCallback()

    /**
     * If callbacks are still unsupported when start() retries, the charge-listener registration is
     * added again, so the wait repeats.
     */
    private fun registerCallback() {
        if (Monitor.getPermissionHandler().supportsCallbacks()) {
            telephonyManager.registerCallback(callback)
        } else {
            Monitor.getInstance().observer.addChargeListener(this)
        }
    }

    fun notifyCellLocation(cellLocation: CellLocation) {
        val roCellLocation = RoCellLocation.fromCellLocation(cellLocation, DeviceApi.getRoamingState(telephonyManager))
        listeners().forEach { listener ->
            listener.onCellLocationUpdated(roCellLocation, telephonyManager.subscriptionId)
        }
    }

    override fun start() {
        Monitor.getInstance().observer.removeChargeListener(this)
        registerCallback()
    }

    override fun startObserving() {
        registerCallback()
    }

    /**
     * Removes both possible registrations, whichever one registerCallback made.
     */
    override fun stopObserving() {
        Monitor.getInstance().observer.removeChargeListener(this)
        telephonyManager.unregisterCallback(callback)
    }

    inner class CellLocationCallback : TelephonyCallback(), TelephonyCallback.CellLocationListener {
        override fun onCellLocationChanged(cellLocation: CellLocation) {
            this@CellLocationObserver.notifyCellLocation(cellLocation)
        }
    }
}

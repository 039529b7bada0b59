/*
 * Reports the registered serving cell from Android 12 cell-info callbacks to SignalListener
 * listeners, on top of the signal and location forwarding inherited from BaseCellObserver.
 * startObserving and stopObserving pair the inherited Monitor registration with registering and
 * unregistering the TelephonyCallback.
 */
package com.tm.observer

import android.os.Build
import android.telephony.CellInfo
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.tm.cell.RoCellLocation
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.TelephonyManagerInterface

@RequiresApi(Build.VERSION_CODES.S)
class CellInfoObserver(telephonyManager: TelephonyManagerInterface) : BaseCellObserver(telephonyManager), StartStopListener {
    val callback = CellInfoCallback()

    /**
     * When the permission handler reports that callbacks are unsupported, the observer waits as a
     * charge listener instead; start() later removes that registration and tries again.
     */
    private fun registerCallback() {
        if (Monitor.getPermissionHandler().supportsCallbacks()) {
            telephonyManager.registerCallback(callback)
        } else {
            Monitor.getInstance().observer.addChargeListener(this)
        }
    }

    fun onCellInfoChanged(cellInfos: List<CellInfo>) {
        // Takes the first registered cell. If none is registered, null is passed to
        // buildFromCellInfo.
        val registeredCell = cellInfos.firstOrNull { cellInfo -> cellInfo.isRegistered }
        val cellLocation = RoCellLocation.buildFromCellInfo(registeredCell)
        listeners().forEach { listener ->
            listener.onCellLocation(cellLocation, telephonyManager.subscriptionId)
        }
    }

    override fun start() {
        Monitor.getInstance().observer.removeChargeListener(this)
        registerCallback()
    }

    override fun startObserving() {
        super.startObserving()
        registerCallback()
    }

    /**
     * Removes both possible registrations, whichever one registerCallback made, before the
     * inherited Monitor listeners are dropped.
     */
    override fun stopObserving() {
        Monitor.getInstance().observer.removeChargeListener(this)
        telephonyManager.unregisterCallback(callback)
        super.stopObserving()
    }

    inner class CellInfoCallback : TelephonyCallback(), TelephonyCallback.CellInfoListener {
        override fun onCellInfoChanged(cellInfos: List<CellInfo>) {
            this@CellInfoObserver.onCellInfoChanged(cellInfos)
        }
    }
}

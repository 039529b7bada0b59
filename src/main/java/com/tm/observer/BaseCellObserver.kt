/*
 * Forwards signal-strength and cell-location events from the shared Monitor observer to its own
 * SignalListener listeners, for one subscription. startObserving and stopObserving register and
 * unregister this object for both kinds of event. In legacy mode an event republishes the
 * telephony manager's full cell list, one snapshot per cell. Otherwise one CellSnapshot is built
 * from the event, and dispatchCellInfo routes every snapshot by its init type.
 */
package com.tm.observer

import android.os.Build
import android.telephony.CellInfo
import com.tm.cell.CellSnapshot
import com.tm.cell.RoCellLocation
import com.tm.apis.TimeSource
import com.tm.monitoring.Monitor
import com.tm.signal.rosignal.SignalInfo
import com.tm.signal.rosignal.SignalTracker
import com.tm.util.time.TimeFormat
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.TelephonyManagerInterface

open class BaseCellObserver(val telephonyManager: TelephonyManagerInterface) : AbstractObservable<SignalListener>(), SignalStrengthListener, SignalListener2 {
    /**
     * Keeps signal state across calls: each non-legacy signal event feeds it the new strength and
     * then the current cell list, and lastSignal is read back afterwards.
     */
    val signalEvaluator = SignalTracker()

    private fun publishInitialState(initType: CellSnapshot.InitType) {
        publishCells(initType, telephonyManager.allCellInfo)
    }

    override fun startObserving() {
        Monitor.getInstance().observer.addSignalStrengthListener(this)
        Monitor.getInstance().observer.addCellLocationListener(this)
    }

    override fun stopObserving() {
        Monitor.getInstance().observer.removeSignalStrengthListener(this)
        Monitor.getInstance().observer.removeCellLocationListener(this)
    }

    override fun onSignalStrengthChanged(roSignalStrength: SignalInfo, subscriptionId: Int) {
        // Events tagged with another subscription id are dropped, so this observer reacts only to
        // its own subscription.
        if (telephonyManager.subscriptionId != subscriptionId) {
            return
        }
        if (telephonyManager.isLegacyMode()) {
            publishInitialState(CellSnapshot.InitType.SIGNAL_STRENGTH)
        } else {
            signalEvaluator.update(roSignalStrength)
            signalEvaluator.updateFromCellInfo(telephonyManager.allCellInfo)
            val timestamp = TimeSource.now()
            val signal = signalEvaluator.lastSignal
            // Falls back to an empty RoCellLocation when Monitor returns no cell info, so the
            // snapshot never holds a null location.
            val cellLocation = Monitor.getCellInfo(telephonyManager) ?: RoCellLocation()
            val initType = CellSnapshot.InitType.SIGNAL_STRENGTH

            dispatchCellInfo(CellSnapshot(timestamp, signal, cellLocation, initType))
        }
    }

    override fun onCellLocationUpdated(roCellLocation: RoCellLocation, subscriptionId: Int) {
        if (telephonyManager.subscriptionId != subscriptionId) {
            return
        }
        if (telephonyManager.isLegacyMode()) {
            publishInitialState(CellSnapshot.InitType.CELL_LOCATION)
        } else {
            val timestamp = TimeSource.now()
            // A location event carries no strength reading, so an unknown SignalInfo fills that
            // field.
            val signal = SignalInfo.createUnknown()
            val initType = CellSnapshot.InitType.CELL_LOCATION

            dispatchCellInfo(CellSnapshot(timestamp, signal, roCellLocation, initType))
        }
    }

    private fun dispatchCellInfo(roCellInfo: CellSnapshot) {
        // The two checks are independent, so one snapshot can reach a listener as a signal update,
        // a location update, or both, depending on hasInitType.
        listeners().forEach { listener ->
            if (roCellInfo.hasInitType(CellSnapshot.InitType.SIGNAL_STRENGTH)) {
                listener.onSignalStrength(roCellInfo.signalStrength, telephonyManager.subscriptionId)
            }
            if (roCellInfo.hasInitType(CellSnapshot.InitType.CELL_LOCATION)) {
                listener.onCellLocation(roCellInfo.cellLocation, telephonyManager.subscriptionId)
            }
        }
    }

    private fun publishCells(initType: CellSnapshot.InitType, registeredCells: List<CellInfo>) {

        var timestamp = TimeSource.now()
        registeredCells.forEach {
            // On API 17 and above, each cell's own timeStamp, converted by TimeFormat.toMillis,
            // replaces the current time. On older versions every snapshot shares the time read
            // before the loop.
            if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timestamp = TimeFormat.toMillis(it.timeStamp)
            }
            dispatchCellInfo(
                CellSnapshot(timestamp, it, initType)
            )
        }
    }
}

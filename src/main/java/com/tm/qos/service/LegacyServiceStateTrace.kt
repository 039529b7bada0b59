package com.tm.qos.service

import com.tm.apis.TimeSource
import com.tm.cell.RoCellLocation
import com.tm.cell.rocellidentity.RoCellIdentity
import com.tm.monitoring.Monitor
import com.tm.observer.SignalListener
import com.tm.qos.QosInfo
import com.tm.scheduling.TaskScheduler
import com.tm.signal.rosignal.SignalInfo
import java.util.concurrent.TimeUnit

/**
 * Special implementation to listen and record [QosInfo]
 * changes on APIs <30.
 */
internal class LegacyServiceStateTrace : ServiceStateTrace(), SignalListener {

    private val cellIdentityBySub = mutableMapOf<Int, RoCellIdentity>()

    init {
        Monitor.getInstance().let {
            it.observer.apply {
                // The cell listener supplies onCellLocation, which keeps cellIdentityBySub
                // current.
                addCellListener(this@LegacyServiceStateTrace)
                addQosListener(this@LegacyServiceStateTrace)
            }
        }
    }

    private fun cellIdentityFor(subscriptionId: Int): RoCellIdentity {
        // Falls back to the default identity until a cell location has arrived for this
        // subscription.
        return if (cellIdentityBySub.containsKey(subscriptionId)) cellIdentityBySub[subscriptionId]!! else RoCellIdentity.defaultIdentity()
    }

    override fun onCellLocation(roCellLocation: RoCellLocation, subscriptionId: Int) {
        cellIdentityBySub[subscriptionId] = RoCellIdentity.buildFromCellLocation(roCellLocation)
    }

    override fun createRecord(serviceState: QosInfo, subscriptionId: Int): Record {
        val cellIdentity = cellIdentityFor(subscriptionId)
        return Record(
                ts = TimeSource.now(),
                subscriptionId = subscriptionId,
                serviceState = serviceState,
                cellIdentity = cellIdentity
        )
    }

    override fun dispatchRecord(record: Record) {
        // wait 5 seconds before recording the record, so we can be sure the
        // cell location update had time to occur
        TaskScheduler.getInstance().schedule(5, TimeUnit.SECONDS) { updateAndRecord(record) }
    }

    /**
     * The record keeps its original timestamp even though the cell identity may be replaced 5 s
     * later.
     */
    fun updateAndRecord(record: Record) {
        // we keep track of the cellIdentity updates
        // but we might have missed the cellIdentity update, if there
        // was a change since the initial reading.
        // ServiceState changes might also indicate a cell change,
        // but we have no way of knowing whether that is actually the case,
        // so it is best to check what the current cellIdentity is until
        // we get an update.
        val cellIdentity = cellIdentityFor(record.subscriptionId)
        if (cellIdentity != record.cellIdentity) {
            record.cellIdentity = cellIdentity
        }

        recordIfNew(record)
    }

    /**
     * Ignored.
     */
    override fun onSignalStrength(roSignalStrength: SignalInfo?, subscriptionId: Int) {
        // not used
    }
}

/*
 * Captures network state at one point during a call and writes it into a message. The
 * four-argument constructor takes operator, network type and service types from the cell location;
 * when the location is null it uses "", -1 and an empty set instead. writeTo always writes a
 * "|"-joined "i" entry. It then merges the signal fields and operator only when signal info is
 * present, and writes "#"-joined service types only when the set is non-empty.
 */
package com.tm.monitoring.calls

import com.tm.cell.CellSnapshot
import com.tm.cell.RoCellLocation
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.signal.rosignal.SignalInfo
import com.tm.util.time.TimeFormat

data class CallHandover(val tsAbsoluteMs: Long, val isRoaming: Boolean, val cellLocation: RoCellLocation?, val signalStrength: SignalInfo?,
        val networkOperator: String, val cellNetworkType: Int, val serviceTypes: Set<CellSnapshot.ServiceType>) : Reportable {

    constructor(tsAbsoluteMs: Long, isRoaming: Boolean, cellLocation: RoCellLocation?, signalStrength: SignalInfo?) :
            this(tsAbsoluteMs, isRoaming, cellLocation, signalStrength,
                    cellLocation?.let { it.device.networkOperator } ?: "",
                    cellLocation?.networkType ?: -1,
                    cellLocation?.serviceTypes ?: emptySet())

    override fun writeTo(message: MessageBuilder) {
        message.addJoined("i", "|", listOf(TimeFormat.format(tsAbsoluteMs), networkOperator, isRoaming, cellLocation, cellNetworkType))

        signalStrength?.let {
            message.put("sigop", it.device.networkOperator)
            message.merge(it.toMessage())
        }

        if (serviceTypes.isNotEmpty()) {
            message.addJoined("st", "#", serviceTypes.map { it.serviceType })
        }
    }
}

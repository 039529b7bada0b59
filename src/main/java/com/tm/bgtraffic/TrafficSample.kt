package com.tm.bgtraffic

import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/**
 * One changed reading of the device-wide byte totals, with the data cell, signal, roaming, device
 * and connection state at that moment. The state values are reported as their own messages.
 */
class TrafficSample : Reportable {
    var timestamp: Long = 0L
    var rxBytes: Long = 0L
    var txBytes: Long = 0L
    var cellLocation: Any? = null
    var networkStatus: Any? = null
    var userTraffic: Boolean = false
    var roamingState: Any? = null
    var cellInfo: Any? = null
    var signalMessage: Any? = null
    var signalStrengthTime: Long = 0L
    var deviceState: Any? = null
    var connectionType: Any? = null

    override fun writeTo(message: MessageBuilder) {
        message.putTimestamp("ts", timestamp)
            .putLong("rx", rxBytes)
            .putLong("tx", txBytes)
            .put("usr", userTraffic)
            .put("cl", cellLocation)
            .put("ns", networkStatus)
            .put("rm", roamingState)
            .put("ci", cellInfo)
            .put("sig", signalMessage)
            .putTimestamp("sigTs", signalStrengthTime)
            .put("ds", deviceState)
            .put("ct", connectionType)
    }
}

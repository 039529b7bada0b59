/*
 * Call record that also keeps a signal strength history. writeTo places that history's report
 * under "SIt", between the start part and the end part.
 */
package com.tm.monitoring.calls

import com.tm.message.MessageBuilder
import com.tm.qos.SignalStrengthHistory

class QosCallRecord constructor(rxBytes: Long, txBytes: Long, callHandover: CallHandover?, serviceState: Int, wifiState: Int,
                                subscriptionId: Int) :
        CallRecord(rxBytes, txBytes, callHandover, serviceState, wifiState, subscriptionId) {
    val qos: SignalStrengthHistory = SignalStrengthHistory()

    override fun writeTo(message: MessageBuilder) {
        writeStart(message)
        // The report is built when writeTo runs, so it includes every sample added to qos up to
        // that moment.
        message.put("SIt", qos.buildReport())
        writeEnd(message)
    }
}

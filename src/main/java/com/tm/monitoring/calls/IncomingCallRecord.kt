/*
 * Call record for incoming calls. writeTo emits only the start part, so no end time, end counters,
 * end service state or endExtras are written, and incomingNumber is not reported.
 */
package com.tm.monitoring.calls

import com.tm.message.MessageBuilder

class IncomingCallRecord constructor(rxBytes: Long, txBytes: Long, callHandover: CallHandover?, serviceState: Int,
                                     wifiState: Int, subscriptionId: Int, val incomingNumber: String?) :
        CallRecord(rxBytes, txBytes, callHandover, serviceState, wifiState, subscriptionId) {

    override fun writeTo(message: MessageBuilder) = writeStart(message)
}

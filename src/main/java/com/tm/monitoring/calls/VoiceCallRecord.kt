/*
 * Call record whose writeTo emits the start part and then the end part into the same message, with
 * no extra measurement between them, so duration can be found from Ts and Te.
 */
package com.tm.monitoring.calls

import com.tm.message.MessageBuilder

class VoiceCallRecord constructor(rxBytes: Long, txBytes: Long, callHandover: CallHandover?, serviceState: Int,
                                  wifiState: Int, subscriptionId: Int) :
        CallRecord(rxBytes, txBytes, callHandover, serviceState, wifiState, subscriptionId) {

    override fun writeTo(message: MessageBuilder) {
        writeStart(message)
        writeEnd(message)
    }
}

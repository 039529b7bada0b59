/*
 * Base record for one call. It collects byte counters, service state, handovers and change
 * timestamps, and writes them as a start part and an end part. The start and end counters and
 * service states all begin at the constructor values, so if the end fields are never updated, the
 * end values equal the start values. Each subclass decides in writeTo which parts to emit.
 */
package com.tm.monitoring.calls

import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.util.time.TimeFormat
import kotlin.math.roundToInt

sealed class CallRecord constructor(rxBytes: Long, txBytes: Long, callHandover: CallHandover?, serviceState: Int, val wifiState: Int, subscriptionId: Int) : Reportable {
    var multiRabActive: Boolean = false
    var startExtras: MessageBuilder? = null
    var endExtras: MessageBuilder? = null
    var txBytesStart: Long = txBytes
    var txBytesEnd: Long = txBytes
    var rxBytesStart: Long = rxBytes
    var rxBytesEnd: Long = rxBytes
    var endTime: Long = -1
    var startTime: Long = -1
    var serviceStateStart: Int = serviceState
    var serviceStateEnd: Int = serviceState
    var subscriptionId: Int = subscriptionId
    private val handovers: MutableList<CallHandover> = ArrayList()
    private val ccTimes = mutableListOf<Long>()

    /**
     * If a handover is given, it becomes the first entry in the list.
     */
    init {
        if (callHandover != null) {
            addHandover(callHandover)
        }
    }

    /**
     * Rounds milliseconds to the nearest whole second. For example, start 1000 and end 2500 give
     * 1.5 seconds, which rounds to 2. If neither time was set, both are -1 and the result is 0.
     */
    fun getDurationSeconds() = ((endTime - startTime).toFloat() / 1000).roundToInt()

    fun addHandover(ch: CallHandover) {
        // Relies on data-class equality across all CallHandover fields, so an exact repeat is
        // dropped. The contains check scans the whole list each time.
        if (!handovers.contains(ch)) handovers.add(ch)
    }

    fun addCcTime(ts: Long) {
        ccTimes.add(ts)
    }

    fun writeStart(message: MessageBuilder) {
        message.let {
            it.put("sid", subscriptionId)
                    .putTimestamp("Ts", startTime)
                    .put("RBs", rxBytesStart)
                    .put("TBs", txBytesStart)
                    .put("STs", serviceStateStart)
                    .put("WS", wifiState)
                    .put("MRAB", multiRabActive)
                    .put("H", handovers)

            // Formats each change time and joins them with "|". The CCT key is left out entirely
            // when no times were added.
            if (ccTimes.size > 0) it.addJoined("CCT", "|", ccTimes.map { TimeFormat.format(it) })

            startExtras?.let { extras -> it.merge(extras) }
        }
    }

    fun writeEnd(message: MessageBuilder) {
        message.let {
            it.put("sid", subscriptionId)
                    .putTimestamp("Te", endTime)
                    .put("RBe", rxBytesEnd)
                    .put("TBe", txBytesEnd)
                    .put("STe", serviceStateEnd)

            endExtras?.let { extras -> it.merge(extras) }
        }
    }
}

/*
 * Serializes one traced service event into a message: the numeric event code, the wall-clock
 * timestamp, elapsed realtime and uptime. The extra text is added only when it is not blank.
 */
package com.tm.tracing

import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.tracing.ServiceTracer.TraceEventType

class TracingEvent(
    private val event: TraceEventType,
    private val systemTime: Long,
    private val elapsedRealTime: Long,
    private val upTime: Long,
    private val extra: String
) : Reportable {

    companion object {}

    override fun writeTo(message: MessageBuilder) {
        message.put("t", event.eventType)
            .putLong("ts", systemTime)
            .put("rt", elapsedRealTime)
            .put("ut", upTime)

        if (!extra.isBlank()) message.put("xtr", extra)

    }
}

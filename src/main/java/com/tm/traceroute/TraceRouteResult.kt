/*
 * Collects one traceroute run and writes it into a report message: trigger, probe method, start
 * and end timestamps, hops in the order they arrive, and an optional error. The error block is
 * written only when an error type or an exception was recorded.
 */
package com.tm.traceroute

import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.traceroute.TraceRouteManager.ProbeMethod
import com.tm.traceroute.TraceRouteManager.TraceTrigger
import traceroute.engine.core.ErrorType

internal data class TraceRouteResult(
    val trigger: TraceTrigger,
    val method: ProbeMethod,
    val startTs: Long,
    var endTs: Long = -1L,
    val results: MutableList<TracerouteHop> = mutableListOf(),
    var errorCode: ErrorType? = null,
    var errorCause: String? = null,
    var caughtException: Exception? = null
) : Reportable {
    companion object {
        /**
         * Gives an empty result with trigger Unknown, method ICMP and start time -1, used to clear
         * state after a run.
         */
        fun createEmpty(): TraceRouteResult = TraceRouteResult(TraceTrigger.Unknown, ProbeMethod.ICMP, -1)
    }

    /**
     * Overwrites any earlier error, so only the last one reported is kept; null arguments clear
     * the matching fields.
     */
    fun setError(type: ErrorType, exception: Exception?, cause: String?) {
        errorCode = type
        caughtException = exception
        errorCause = cause
    }

    fun addHop(hop: TracerouteHop) {
        results.add(hop)
    }

    override fun writeTo(message: MessageBuilder) {
        message.putTimestamp("ts", startTs)
            .putTimestamp("endTs", endTs)
            .put("trigger", trigger.code)
            .put("method", method.code)
            .putList("hops", "e", results)

        // A cause recorded without an error type or an exception is not reported.
        if (errorCode != null || caughtException != null) {
            addErrorDetails(message)
        }
    }

    /**
     * Builds a nested message that holds only the error parts that are not null and stores it
     * under "error".
     */
    private fun addErrorDetails(content: MessageBuilder) {
        MessageBuilder().apply {
            errorCode?.let {
                put("code", it.code)
            }
            caughtException?.let {
                put("msg", it.message)
            }
            errorCause?.let {
                put("cause", it)
            }
        }.also { content.put("error", it) }
    }
}

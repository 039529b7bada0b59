/*
 * Builds the traceroute report and stores it on the monitor as the "Tracert" header. buildMessage
 * puts a version marker, the config and its target IPs, lets the result add its own fields, merges
 * the pre-run and post-run environment snapshots, and wraps everything under "tr".
 */
package com.tm.traceroute

import androidx.annotation.VisibleForTesting
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor

internal object TracerouteReporter {

    fun report(
        serverMessageStore: Monitor,
        config: TraceRouteConfig,
        traceResult: TraceRouteResult,
        environmentPre: MessageBuilder,
        environmentPost: MessageBuilder
    ) {
        val message = buildMessage(config, traceResult, environmentPre, environmentPost).toString()
        serverMessageStore.addHeader("Tracert", message)
    }

    @VisibleForTesting
    fun buildMessage(
        config: TraceRouteConfig,
        traceResult: TraceRouteResult,
        environmentPre: MessageBuilder,
        environmentPost: MessageBuilder
    ): MessageBuilder {
        val traceRouteMsg = MessageBuilder().put("v", 2)
            .put("cfg", config)
            .putList("targetIps", config.targetIps)
        // The result writes straight into traceRouteMsg, so its keys sit beside v, cfg and
        // targetIps.
        traceResult.writeTo( traceRouteMsg)
        traceRouteMsg.merge(environmentPre)
        traceRouteMsg.merge(environmentPost)

        return MessageBuilder().put("tr", traceRouteMsg)
    }
}

/*
 * Holds one traceroute hop (position, response time, address, optional host name and extra info)
 * as a value object. The companion factory copies a TraceHopResult field by field, writeTo
 * serializes the hop into a MessageBuilder, and equals and hashCode both use all five fields so
 * equal hops hash alike.
 */
package com.tm.traceroute

import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import traceroute.engine.core.model.TraceHopResult

class TracerouteHop(
    val index: Int,
    val responseTimeInMs: Double,
    val hostIP: String,
    val hostUrl: String?,
    val additionalInfo: String?
) : Reportable {

    companion object {
        /**
         * Copies each field straight across, so a hop built here compares equal to any other hop
         * built from a result with the same five values.
         */
        fun fromResult(result: TraceHopResult): TracerouteHop {
            return TracerouteHop(
                result.index,
                result.responseTimeInMs,
                result.hostIP,
                result.hostUrl,
                result.additionalInfo
            )
        }
    }

    override fun writeTo(message: MessageBuilder) {
        // The nullable url and info values are handed to put as they are, so how a missing host
        // name or info appears in the message is up to MessageBuilder.
        message.put("index", index)
            .put("ip", hostIP)
            .put("url", hostUrl)
            .put("responseTimeMs", responseTimeInMs)
            .put("info", additionalInfo)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TracerouteHop) return false

        if (index != other.index) return false
        // Response times are compared exactly, so hops whose times differ by even a fraction of a
        // millisecond are unequal.
        if (responseTimeInMs != other.responseTimeInMs) return false
        if (hostIP != other.hostIP) return false
        if (hostUrl != other.hostUrl) return false
        if (additionalInfo != other.additionalInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        // Folds the same fields equals checks with the usual 31 multiplier; a null hostUrl or
        // additionalInfo contributes 0.
        result = 31 * result + responseTimeInMs.hashCode()
        result = 31 * result + hostIP.hashCode()
        result = 31 * result + (hostUrl?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TracerouteHop(index=$index, responseTimeInMs=$responseTimeInMs, hostIP=$hostIP, hostUrl=$hostUrl, additionalInfo=$additionalInfo)"
    }
}

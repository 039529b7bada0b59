/*
 * Holds the changeable settings of one traceroute run, checks them and writes them into a report
 * message. reset puts back the same defaults the constructor gives and keeps only the library
 * version.
 */
package com.tm.traceroute

import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/**
 * @property libVersion         traceroute library version
 */
internal data class TraceRouteConfig(
    val libVersion: String,
    var target: String = "",
    var targetIps: List<String> = listOf(),
    var timeoutSeconds: Int = 30,
    var hopTimeoutSeconds: Int = 3,
    var maxHops: Int = 30,
    var dnsLookupEnabled: Boolean = false,
    var ipv6Enabled: Boolean = false
) : Reportable {

    fun reset() {
        target = ""
        targetIps = listOf()
        timeoutSeconds = 30
        hopTimeoutSeconds = 3
        maxHops = 30
        dnsLookupEnabled = false
        ipv6Enabled = false
    }

    /**
     * The per-hop timeout must be strictly below the total timeout: a total of 30 with a hop
     * timeout of 3 passes, but a total of 3 with a hop timeout of 3 fails.
     */
    val isValid: Boolean
        get() = target.isNotBlank() && timeoutSeconds > 0 && hopTimeoutSeconds > 0 && hopTimeoutSeconds < timeoutSeconds && maxHops > 0

    /**
     * Reports the target name but not the resolved targetIps.
     */
    override fun writeTo(message: MessageBuilder) {
        message.put("trLibVer", libVersion)
            .put("target", target)
            .put("maxHops", maxHops)
            .put("timeout", timeoutSeconds)
            .put("hopTimeout", hopTimeoutSeconds)
            .put("dnsLookup", dnsLookupEnabled)
            .put("ipV6", ipv6Enabled)
    }
}

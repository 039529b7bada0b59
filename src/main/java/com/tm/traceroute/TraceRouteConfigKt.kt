/*
 * Maps a TraceRouteConfig onto the engine's MonitorConfig, passing its fields by position.
 */
package com.tm.traceroute

import traceroute.engine.core.MonitorConfig

internal fun TraceRouteConfig.toMonitorConfig() = MonitorConfig(
    target,
    ipv6Enabled,
    maxHops,
    timeoutSeconds,
    hopTimeoutSeconds,
    dnsLookupEnabled
)

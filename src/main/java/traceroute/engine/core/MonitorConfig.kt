package traceroute.engine.core

/** The parameters of one traceroute run. */
class MonitorConfig(
    val target: String,
    val ipv6Enabled: Boolean,
    val maxHops: Int,
    val timeoutSeconds: Int,
    val hopTimeoutSeconds: Int,
    val dnsLookupEnabled: Boolean
)

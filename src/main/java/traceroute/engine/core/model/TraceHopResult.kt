package traceroute.engine.core.model

/**
 * One hop as the engine measured it: its TTL [index], round-trip time (-1 when the hop did not
 * answer), address ("*" when unknown), host name when looked up, and extra detail.
 */
class TraceHopResult(
    val index: Int,
    val responseTimeInMs: Double,
    val hostIP: String,
    val hostUrl: String?,
    val additionalInfo: String?
)

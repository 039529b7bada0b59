package traceroute.engine.core

import android.net.ConnectivityManager
import com.ixvoza.traceroute.udp.NativeUDPTracerouteAlgorithm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.traceroute.algorithm.TracerouteAlgorithm
import traceroute.engine.core.model.TraceHopResult
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * Runs one traceroute at a time and reports its states, hops and errors to the listeners
 * registered under a tag. [Method.RUNTIME_ICMP] sends one ping per TTL through the system's ping
 * program; [Method.NATIVE_UDP] uses the native UDP algorithm.
 */
class TraceEngine private constructor(private val connectivityManager: ConnectivityManager) {

    enum class Method { RUNTIME_ICMP, NATIVE_UDP }

    fun interface StateListener {
        fun onStateChanged(state: TraceState)
    }

    fun interface DataListener {
        fun onNext(data: TraceHopResult)
    }

    fun interface ErrorListener {
        fun onError(type: ErrorType, exception: Exception?, cause: String?)
    }

    private class Listeners(val state: StateListener, val data: DataListener, val error: ErrorListener)

    private val listeners = ConcurrentHashMap<String, Listeners>()
    @Volatile
    private var running = false

    /** Registers the listeners under [tag], replacing any registered before under it. */
    fun register(tag: String, state: StateListener, data: DataListener, error: ErrorListener) {
        listeners[tag] = Listeners(state, data, error)
    }

    fun getVersion(): String = VERSION

    /**
     * Starts a run; [onStart] gets false when none can start: no active network, or a run is going
     * on and [force] is false (with [force] the new run goes alongside the old one's end).
     */
    fun start(config: MonitorConfig, method: Method, force: Boolean, onStart: (Boolean) -> Unit) {
        if ((running && !force) || connectivityManager.activeNetwork == null) {
            onStart(false)
            return
        }
        running = true
        onStart(true)
        state(TraceState.RUNNING)
        when (method) {
            Method.RUNTIME_ICMP -> thread(name = "TraceEngine") { runIcmp(config) }
            Method.NATIVE_UDP -> runNativeUdp(config)
        }
    }

    private fun runIcmp(config: MonitorConfig) {
        val deadline = System.currentTimeMillis() + config.timeoutSeconds * 1000L
        try {
            for (ttl in 1..config.maxHops) {
                if (System.currentTimeMillis() > deadline) {
                    return finish(ErrorType.TIMEOUT, null, "Target not reached within ${config.timeoutSeconds} s")
                }
                val started = System.nanoTime()
                val output = ping(config, ttl)
                val elapsedMs = (System.nanoTime() - started) / 1_000_000.0
                val reached = REPLY.find(output)
                val exceeded = EXCEEDED.find(output)
                val hop = when {
                    reached != null -> hop(ttl, reached, reached.groupValues[3].toDouble(), config)
                    exceeded != null -> hop(ttl, exceeded, elapsedMs, config)
                    else -> TraceHopResult(ttl, -1.0, "*", null, null)
                }
                listeners.values.forEach { it.data.onNext(hop) }
                if (reached != null) return finish(null, null, null)
            }
            finish(null, null, null)
        } catch (e: Exception) {
            finish(ErrorType.EXECUTION, e, null)
        }
    }

    /** A hop from a ping line "from NAME (IP)" or "from IP". */
    private fun hop(ttl: Int, match: MatchResult, rttMs: Double, config: MonitorConfig): TraceHopResult {
        val first = match.groupValues[1]
        val second = match.groupValues[2]
        val ip = if (second.isNotEmpty()) second else first
        val name = if (config.dnsLookupEnabled && second.isNotEmpty()) first else null
        return TraceHopResult(ttl, rttMs, ip, name, match.value.trim())
    }

    private fun ping(config: MonitorConfig, ttl: Int): String {
        val command = mutableListOf(if (config.ipv6Enabled) "ping6" else "ping", "-c", "1", "-t", ttl.toString(),
            "-W", config.hopTimeoutSeconds.toString())
        if (!config.dnsLookupEnabled) command.add("-n")
        command.add(config.target)
        val process = ProcessBuilder(command).redirectErrorStream(true).start()
        return try {
            process.inputStream.bufferedReader().readText()
        } finally {
            process.destroy()
        }
    }

    private fun runNativeUdp(config: MonitorConfig) {
        val algorithm = NativeUDPTracerouteAlgorithm()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            try {
                algorithm.loadLibrary(scope) {
                    algorithm.traceroute(
                        TracerouteAlgorithm.Parameters(config.target, config.timeoutSeconds, config.hopTimeoutSeconds,
                            config.maxHops, !config.dnsLookupEnabled, config.ipv6Enabled),
                        { code ->
                            val state = TraceState.values()[code]
                            if (state == TraceState.RUNNING) state(state) else finishState(state)
                        },
                        { _, message -> finish(ErrorType.EXECUTION, null, message) },
                        { hop -> listeners.values.forEach { it.data.onNext(hop) } }
                    )
                }
            } catch (t: Throwable) {
                finish(ErrorType.EXECUTION, null, t.toString())
            }
        }
    }

    /** Ends the run: FINISHED without [type], otherwise the error then ERROR. */
    private fun finish(type: ErrorType?, exception: Exception?, cause: String?) {
        if (type != null) listeners.values.forEach { it.error.onError(type, exception, cause) }
        finishState(if (type == null) TraceState.FINISHED else TraceState.ERROR)
    }

    private fun finishState(state: TraceState) {
        running = false
        state(state)
    }

    private fun state(state: TraceState) = listeners.values.forEach { it.state.onStateChanged(state) }

    companion object {
        private const val VERSION = "1.0"
        /** "64 bytes from NAME (IP): icmp_seq=1 ttl=57 time=12.3 ms" or "... from IP: ...". */
        private val REPLY = Regex("""bytes from (\S+?)(?: \(([^)]+)\))?:\s.*?time[=<]([0-9.]+)""")
        /** "From NAME (IP) icmp_seq=1 Time to live exceeded" or "From IP ...". */
        private val EXCEEDED = Regex("""From (\S+?)(?: \(([^)]+)\))?:? .*(?:Time to live exceeded|exceeded)""", RegexOption.IGNORE_CASE)

        @Volatile
        private var instance: TraceEngine? = null

        @JvmStatic
        fun getInstance(connectivityManager: ConnectivityManager): TraceEngine =
            instance ?: synchronized(this) {
                instance ?: TraceEngine(connectivityManager).also { instance = it }
            }
    }
}

package com.tm.traceroute

import android.net.ConnectivityManager
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.monitoring.NetworkEnvironment as EnvironmentProvider
import com.tm.monitoring.NetworkEnvironment.Trigger as EnvironmentType
import com.tm.monitoring.Monitor
import com.tm.scheduling.TaskExecutor
import com.tm.traceroute.TraceRouteManager.ProbeMethod
import com.tm.traceroute.TraceRouteManager.TraceListener
import com.tm.traceroute.TraceRouteManager.TraceTrigger
import java.net.InetAddress
import java.net.UnknownHostException
import traceroute.engine.core.TraceEngine
import traceroute.engine.core.TraceState

internal class TraceRouteManagerImpl(
    connectivityManager: ConnectivityManager,
    val serverMessageStore: Monitor,
    val bgScheduler: TaskExecutor
) : TraceRouteManager {
    companion object {
        private const val tag = "TraceRouteManager"
    }

    /**
     * Set for each run in startTraceroute. Reading it before the first start throws.
     */
    private lateinit var environmentPre: MessageBuilder
    private lateinit var traceResult: TraceRouteResult

    private var callback: TraceListener? = null

    /**
     * Called when the tracer's state changes. The run is finished when the state is [TraceState.FINISHED] or
     * [TraceState.ERROR].
     */
    private val stateListener = TraceEngine.StateListener {
        "onStateChanged: state=$it"
        // Only FINISHED and ERROR end a run. All other states are ignored.
        when (it) {
            TraceState.FINISHED, TraceState.ERROR ->
                handleState(it)
            else -> { }
        }
    }

    /**
     * Called for each hop result; the hop is added to the current trace result.
     */
    private val dataListener = TraceEngine.DataListener { data ->
        String.format("onNext: %2d: %8.3f ms\t%-70s\t%s", data.index, data.responseTimeInMs, data.hostUrl + " (" + data.hostIP + ")", data.additionalInfo)
        // Hops accumulate in the result created by the latest start. That result is replaced on
        // reset.
        traceResult.addHop(TracerouteHop.fromResult(data))
    }

    /**
     * Called when the tracer reports an error; the error is stored in the current trace result.
     */
    private val errorListener = TraceEngine.ErrorListener { type, exception, cause ->
        traceResult.setError(type, exception, cause)
        var logMessage = "Traceroute Error: type=$type"
        exception?.let {
            logMessage += ", exception='${it.message}'"
            Monitor.logException(it)
        }
        cause?.let {
            logMessage += ", cause='$it'"
        }
    }

    /**
     * The listeners are declared above this line, so they are already initialized when registered.
     * Registration happens once per manager, under the fixed tag.
     */
    private val traceEngine: TraceEngine = TraceEngine.getInstance(connectivityManager).apply {
        register(tag, stateListener, dataListener, errorListener)
    }

    /**
     * The engine version is read once. reset() keeps it.
     */
    private val traceRouteConfig: TraceRouteConfig = TraceRouteConfig(traceEngine.getVersion())

    private fun sendResult() {
        // This snapshot is taken at finish and paired with the PRE snapshot from start.
        val environmentPost = EnvironmentProvider.getNetworkEnvironment(EnvironmentType.POST, TimeSource.now())
        TracerouteReporter.report(
            serverMessageStore,
            traceRouteConfig,
            traceResult,
            environmentPre,
            environmentPost
        )
    }

    private fun createDefaultCallback(): TraceListener = LoggingListener()

    /**
     * Start traceroute.
     *
     * @param destination Target host
     * @param useIPv6 Use IPv6 addresses during traceroute if this is set to **`true`**.
     * @param method Traceroute probe method.
     * @param trigger What has triggered traceroute run which will be sent with traceroute results.
     * @param timeoutSeconds Timeout value for the traceroute run.
     * @param callback Listener for start and finish events; a logging listener is used when `null`.
     */
    override fun startTraceroute(
        destination: String,
        useIPv6: Boolean,
        method: ProbeMethod,
        trigger: TraceTrigger,
        timeoutSeconds: Int,
        callback: TraceListener?
    ) {
        // A later start replaces the previous listener, so only one callback is held at a time.
        this.callback = callback ?: createDefaultCallback()
        startTraceroute(destination, useIPv6, method, trigger, timeoutSeconds)
    }

    private fun startTraceroute(
        destination: String,
        useIPv6: Boolean,
        method: ProbeMethod,
        trigger: TraceTrigger,
        totalTimeout: Int
    ) {
        // Only these three fields are set. maxHops, hopTimeoutSeconds and dnsLookupEnabled keep
        // 30, 3 and false, so totalTimeout must exceed 3 to pass isValid.
        traceRouteConfig.target = destination
        traceRouteConfig.ipv6Enabled = useIPv6
        traceRouteConfig.timeoutSeconds = totalTimeout
        traceResult = TraceRouteResult(trigger, method, TimeSource.now())
        "startTraceroute: method=${method.name}, trigger=${trigger.name}, target=$destination"
        // An invalid config reports onStarted(false) and never starts the engine. traceResult has
        // already been replaced at this point.
        if (!traceRouteConfig.isValid) {
            callback?.onStarted(false)
            return
        }

        // Resolution is posted to the background executor and not awaited, so targetIps may still
        // be empty when the engine starts. An unknown host leaves an empty list.
        bgScheduler.submit {
            traceRouteConfig.targetIps = try {
                InetAddress.getAllByName(traceRouteConfig.target).mapNotNull { it.hostAddress }
            } catch (e: UnknownHostException) {
                Monitor.logException(e)
                listOf()
            }
        }

        // Taken before the engine starts, so it describes the network before the run.
        environmentPre = EnvironmentProvider.getNetworkEnvironment(EnvironmentType.PRE, TimeSource.now())
        // The engine's start outcome is forwarded unchanged as onStarted.
        traceEngine.start(traceRouteConfig.toMonitorConfig(), method.toNativeMethod(), false) {
            callback?.onStarted(it)
        }
    }

    override fun removeListener(callback: TraceListener) {
        // Clears only when the given listener is the current one, so a stale listener cannot
        // detach a newer one.
        if (this.callback == callback) {
            this.callback = null
        }
    }

    private fun resetState() {
        environmentPre = MessageBuilder()
        traceRouteConfig.reset()
        traceResult = TraceRouteResult.createEmpty()
    }

    /**
     * Order matters. The result is sent before reset clears config and result. The callback comes
     * last, so a listener may start the next run on a clean state.
     */
    private fun handleState(state: TraceState) {
        traceResult.endTs = TimeSource.now()
        sendResult()
        resetState()
        // FINISHED counts as success and ERROR as failure.
        val isOk = state != TraceState.ERROR
        callback?.onFinished(isOk)
    }

    private fun ProbeMethod.toNativeMethod(): TraceEngine.Method = when (this) {
        ProbeMethod.ICMP -> TraceEngine.Method.RUNTIME_ICMP
        ProbeMethod.UDP -> TraceEngine.Method.NATIVE_UDP
    }
}

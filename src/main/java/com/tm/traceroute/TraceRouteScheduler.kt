/*
 * Starts traceroutes when the permission settings allow it and at least ten hours have passed
 * since the last recorded run. It queues the enabled probe methods, ICMP before UDP, stores the
 * current time in preferences and starts the head of the queue. When a run finishes, the listener
 * removes the head and starts the next method, so methods run one after another. When the queue is
 * empty, it detaches from the manager. With a null manager, nothing starts.
 */
package com.tm.traceroute

import android.os.Build
import androidx.annotation.VisibleForTesting
import com.tm.apis.TimeSource
import com.velverex.configuration.AppConfig
import com.tm.monitoring.Monitor
import com.tm.prefs.local.PreferenceDelegate
import com.lanberio.runtime.RuntimeContext
import com.tm.traceroute.TraceRouteManager.ProbeMethod
import com.tm.traceroute.TraceRouteManager.TraceListener
import com.tm.traceroute.TraceRouteManager.TraceTrigger
import com.tm.util.time.TimeFormat
import java.util.Calendar

internal class TraceRouteScheduler {
    private val traceRouteManager: TraceRouteManager?
    private val destinationUrl: String
    private val totalTimeout: Int
    private val runIcmp: Boolean
    private val runUdp: Boolean

    private val resultListener = object : TraceListener {
        override fun onStarted(isStarted: Boolean) {
            "onStarted: successful? $isStarted"
        }

        override fun onFinished(successful: Boolean) {
            "onFinished: successful? $successful"

            // The head is the method that just ran, because startTasks always passes
            // tasks.first().
            tasks.removeFirst()

            if (tasks.isNotEmpty()) {
                startTasks()
            } else {
                unregisterFromManager()
            }
        }
    }

    /**
     * Assigned in scheduleTraceroute before the first start; reading it earlier throws, as with
     * any lateinit property.
     */
    private lateinit var tasks: MutableList<ProbeMethod>

    /**
     * Persisted under the key below and starts at 0, so the first check is due.
     */
    internal var lastTraceRouteDateTime by PreferenceDelegate(
        PARAM_LAST_TRACEROUTE_DATETIME, 0L
    )

    constructor(configuration: AppConfig, traceRouteManager: TraceRouteManager?) : this(
        traceRouteManager,
        configuration.traceRouteUrl,
        configuration.traceRouteTimeout,
        configuration.isTraceRouteIcmpEnabled,
        configuration.isTraceRouteUdpEnabled
    )

    constructor(
        traceRouteManager: TraceRouteManager?,
        destinationUrl: String,
        totalTimeout: Int,
        runIcmp: Boolean,
        runUdp: Boolean
    ) {
        this.traceRouteManager = traceRouteManager
        this.destinationUrl = destinationUrl
        this.totalTimeout = totalTimeout
        this.runIcmp = runIcmp
        this.runUdp = runUdp
    }

    /**
     * Due only when now is strictly later than the last run plus frequencyHours; a last run at
     * 08:00 makes it due only after 18:00.
     */
    @VisibleForTesting
    fun isDue(nowTs: Long = TimeSource.now()): Boolean {
        return TimeFormat.toCalendar(lastTraceRouteDateTime)
            .apply { add(Calendar.HOUR, frequencyHours) }
            .let { TimeFormat.toCalendar(nowTs) > it }
    }

    fun scheduleTraceroute() {
        val settings = Monitor.getPermissionSettings()
        if (settings == null || !settings.traceRoute) {
            return
        }
        if (isDue()) {
            buildList<ProbeMethod> {
                if (runIcmp) {
                    add(ProbeMethod.ICMP)
                }
                if (runUdp) {
                    add(ProbeMethod.UDP)
                }
            }.toMutableList().also {
                tasks = it
                // The time is stored only when at least one method is enabled; with both methods
                // disabled, the check stays due on every call.
                if (it.isNotEmpty()) {
                    lastTraceRouteDateTime = TimeSource.now()
                }
                startTasks()
            }
        }
    }

    private fun startTasks() {
        // Below API level M nothing starts, although the queue and the stored time were already
        // set.
        if (RuntimeContext.isAtLeast(Build.VERSION_CODES.M)) {
            try {
                if (tasks.isEmpty()) {
                    return
                }
                "startTraceroute: tasks=$tasks"
                // Always uses IPv4 and the ConnectionTest trigger, and passes this scheduler's
                // listener, which replaces any listener the manager held.
                traceRouteManager?.startTraceroute(
                    destinationUrl,
                    false,
                    tasks.first(),
                    TraceTrigger.ConnectionTest,
                    totalTimeout,
                    resultListener
                )
            } catch (e: Exception) {
                // A failed start is only logged; the queue keeps its head, so no further method
                // runs until scheduleTraceroute is called again.
                Monitor.logException(e)
            }
        }
    }

    private fun unregisterFromManager() {
        // Has an effect only while the manager still holds this scheduler's listener.
        traceRouteManager?.removeListener(resultListener)
    }

    private companion object {
        private const val PARAM_LAST_TRACEROUTE_DATETIME = "KEY_LAST_TRACEROUTE_DATETIME"
        /**
         * Minimum number of hours between runs, added to the last run time in isDue.
         */
        private const val frequencyHours = 10
    }
}

/*
 * Records service lifecycle events as "TMS" headers on the monitor and keeps a persisted time of
 * when the service was last seen running. Construction registers the tracer as metadata and as a
 * battery intent listener, then traces startup: the previously saved time is reported first, then
 * the current initialization time, and only then is the new time stored. Later battery intents
 * store the time again once it has drifted more than five minutes. While enabled is false, events
 * are dropped but times are still saved.
 */
package com.tm.tracing

import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.tm.monitoring.MonitorPlugin
import com.tm.observer.IntentListener2
import com.tm.prefs.local.LocalPrefs
import com.tm.util.time.TimeFormat
import kotlin.math.abs

class ServiceTracer(isEnabled: Boolean, private val tmCoreMediator: Monitor) : MonitorPlugin,
    IntentListener2 {
    companion object

    private var enabled: Boolean = isEnabled

    /**
     * Stays -1 only until init reaches traceStartup, which always saves a time.
     */
    private var lastTraceTime: Long = -1

    init {
        tmCoreMediator.addMetadata(this)
        tmCoreMediator.observer.addBatteryIntentListener(this)
        traceStartup(TimeSource.now())
    }

    /**
     * The field feeds onIntent's drift check; the stored preference is what the next startup
     * reports as LastKnownServiceTraceTime.
     */
    private fun saveTraceTime(now: Long) {
        lastTraceTime = now
        LocalPrefs.setLastTraceTime(now)
    }

    @VisibleForTesting
    fun traceStartup(now: Long) {
        val lastKnown = LocalPrefs.getLastTraceTime()
        // Only a positive stored time is reported, so the first run sends just the initialize
        // event.
        if (lastKnown > 0) {
            traceEvent(TraceEventType.LastKnownServiceTraceTime, TimeFormat.format(lastKnown))
        }
        traceEvent(TraceEventType.OnInitializeTMServiceTrace, TimeFormat.format(now))
        saveTraceTime(now)
    }

    @JvmOverloads
    fun traceEvent(eventType: TraceEventType, extra: String = "") {
        if (enabled) {
            logEvent(eventType, extra)
        }
    }

    private fun logEvent(eventType: TraceEventType, extra: String) {
        // Wall-clock time, elapsed realtime and monitor uptime are read here, when the event is
        // logged.
        val event = TracingEvent(
            eventType,
            TimeSource.now(),
            TimeSource.elapsedRealtime(),
            Monitor.getUptimeSeconds(),
            extra
        )

        val message = MessageBuilder().put("e", event).toString()
        tmCoreMediator.addHeader("TMS", message)
    }

    override fun onIntent(intent: Intent) {
        // abs makes a backwards clock jump count too: last 1,000,000 and now 600,000 differ by
        // 400,000, which exceeds 300,000 and triggers a save.
        val now = TimeSource.now()
        // Store the trace time again once it is more than five minutes off
        if (abs(lastTraceTime - now) > 300000L) {
            saveTraceTime(now)
        }
    }

    /**
     * eventType is the numeric code TracingEvent writes as "t", not the ordinal; no constant here
     * uses codes 1 through 9.
     */
    enum class TraceEventType(val eventType: Int) {
        OnStartFromRebootIntent(0),
        OnCreate(10),
        OnStartCommand(11),
        OnLowMemory(12),
        OnTrimMemory(13),
        OnTaskRemoved(14),
        OnDestroy(15),
        OnNewMessagePeriod(16),
        OnInitializeTMServiceTrace(17),
        OnStartFromScheduler(18),
        OnStartScheduledAfterReboot(19),
        LastKnownServiceTraceTime(20)
    }

    override fun getVersion(): String = "v{2}"
    override fun getName(): String = "TMS"
    override fun getFactory(): MonitorPlugin.PluginFactory = MonitorPlugin.PluginFactory { StringBuilder() }
}

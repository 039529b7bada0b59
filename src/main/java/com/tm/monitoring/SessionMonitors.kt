package com.tm.monitoring

import com.lanberio.runtime.RuntimeContext
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.observer.ScreenStateListener
import com.tm.observer.ScreenStateObserver
import com.tm.observer.SignalStrengthListener
import com.tm.signal.rosignal.SignalInfo
import android.net.ConnectivityManager

/** The session's wifi state: [refresh] notes a change of the wifi connection as a pending message. */
class WifiMonitor {
    private var connected: Boolean? = null
    private var pending: MessageBuilder? = null

    fun refresh() {
        val info = RuntimeContext.connectivity().activeNetworkInfo
        @Suppress("DEPRECATION")
        val now = info != null && info.type == ConnectivityManager.TYPE_WIFI && info.isConnected
        if (connected != null && connected != now) {
            pending = MessageBuilder().put("wifi", now).putTimestamp("ts", TimeSource.now())
        }
        connected = now
    }

    /** The message of the last wifi change, once; null when there was none since. */
    fun getPendingMessage(): MessageBuilder? = pending.also { pending = null }
}

/** The call monitors of the session. */
class CallCounter {
    private val monitors = ArrayList<CallMonitor>()

    fun getMonitors(): Array<CallMonitor> = monitors.toTypedArray()

    /** Writes how many calls the session monitored, as `calls{n}`. */
    fun appendTo(sb: StringBuilder) {
        sb.append("calls{").append(monitors.size).append('}')
    }
}

/** Counts how often the screen went on and how long it stayed on, written as `scr{count#onMs}`. */
class ScreenMonitor : ScreenStateListener {
    private var onCount = 0
    private var onSince = -1L
    private var onMs = 0L

    override fun onScreenOn(state: ScreenStateObserver.DisplayState) {
        onCount++
        onSince = TimeSource.elapsedRealtime()
    }

    override fun onScreenOff(state: ScreenStateObserver.DisplayState) {
        if (onSince >= 0) onMs += TimeSource.elapsedRealtime() - onSince
        onSince = -1L
    }

    fun appendTo(sb: StringBuilder) {
        sb.append("scr{").append(onCount).append('#').append(onMs).append('}')
        onCount = 0
        onMs = 0L
    }
}

/** Keeps the last signal strength per subscription and writes them as `sig{...}`. */
class SignalMonitor : SignalStrengthListener {
    private val last = LinkedHashMap<Int, SignalInfo>()

    override fun onSignalStrengthChanged(roSignalStrength: SignalInfo, subscriptionId: Int) {
        last[subscriptionId] = roSignalStrength
    }

    fun appendTo(sb: StringBuilder) {
        if (last.isEmpty()) return
        val message = MessageBuilder()
        last.forEach { (subscriptionId, signal) -> message.put(subscriptionId.toString(), signal) }
        sb.append("sig{").append(message).append('}')
    }
}

/**
 * Counts how often each app came to the foreground since the previous summary (from the usage
 * events, which need the usage access grant) and writes them as `ft{package:count;...}`.
 */
class FaceTimeMonitor {
    private var lastSummary = TimeSource.now()

    fun appendSummary(sb: StringBuilder) {
        val now = TimeSource.now()
        val counts = LinkedHashMap<String, Int>()
        try {
            val manager = RuntimeContext.getContext().getSystemService(android.content.Context.USAGE_STATS_SERVICE)
                as? android.app.usage.UsageStatsManager ?: return
            val events = manager.queryEvents(lastSummary, now)
            val event = android.app.usage.UsageEvents.Event()
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                @Suppress("DEPRECATION")
                if (event.eventType == android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    counts[event.packageName] = (counts[event.packageName] ?: 0) + 1
                }
            }
        } catch (e: SecurityException) {
            return
        }
        lastSummary = now
        if (counts.isEmpty()) return
        sb.append("ft{")
        counts.forEach { (pkg, count) -> sb.append(pkg).append(':').append(count).append(';') }
        sb.append('}')
    }
}

/** Writes how many notifications of the host app are showing, as `ntf{n}` (Android 6 and up). */
class NotificationMonitor {
    fun appendTo(sb: StringBuilder) {
        if (!RuntimeContext.isAtLeast(android.os.Build.VERSION_CODES.M)) return
        val manager = RuntimeContext.getContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE)
            as? android.app.NotificationManager ?: return
        sb.append("ntf{").append(manager.activeNotifications.size).append('}')
    }
}

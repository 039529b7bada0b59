package com.tm.hbs

import android.content.Context
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.tm.prefs.local.LocalPrefs
import com.tm.scheduling.ScheduledTask
import com.tm.scheduling.TaskScheduler
import java.util.concurrent.TimeUnit

/**
 * The heartbeat: while the server keeps the SDK switched to heartbeat mode, only a small "hb"
 * message is sent once a day instead of monitoring data. The server switches the mode on and off
 * through the ids of its answers (see [isConfigId]).
 */
class HeartbeatService private constructor(private val context: Context) {

    private var task: ScheduledTask? = null

    /** Sends a heartbeat now and then once every day until [stop]. */
    @Synchronized
    fun start() {
        task?.cancel()
        task = TaskScheduler.getBackgroundScheduler().scheduleRepeating(INTERVAL_HOURS, TimeUnit.HOURS) { beat() }
        beat()
    }

    @Synchronized
    fun stop() {
        task?.cancel()
        task = null
    }

    private fun beat() {
        Monitor.getInstance()?.sendMessage(
            MessageBuilder().put("hb", MessageBuilder().putTimestamp("ts", TimeSource.now()).put("pkg", context.packageName)),
        )
    }

    companion object {
        /** Id by which a server answer switches heartbeat mode on. */
        const val CONFIG_HEARTBEAT_ON = 20L

        /** Id by which a server answer switches heartbeat mode off again. */
        const val CONFIG_HEARTBEAT_OFF = 21L

        private const val INTERVAL_HOURS = 24L

        @Volatile
        private var instance: HeartbeatService? = null

        /** Makes the service for [context] (once) and returns it. */
        @JvmStatic
        @Synchronized
        fun init(context: Context): HeartbeatService =
            instance ?: HeartbeatService(context.applicationContext).also { instance = it }

        /** The service made by [init], or null before. */
        @JvmStatic
        fun getInstance(): HeartbeatService? = instance

        @JvmStatic
        fun isConfigId(configId: Long): Boolean = configId == CONFIG_HEARTBEAT_ON || configId == CONFIG_HEARTBEAT_OFF

        /** Stores the mode that the answer's id asks for and moves the lifecycle there. */
        @JvmStatic
        fun applyConfig(configId: Long) {
            val enabled = configId == CONFIG_HEARTBEAT_ON
            LocalPrefs.setHeartbeatEnabled(enabled)
            val lifecycle = Monitor.getLifecycle() ?: return
            if (enabled) lifecycle.onHeartbeat() else lifecycle.onActivate()
        }
    }
}

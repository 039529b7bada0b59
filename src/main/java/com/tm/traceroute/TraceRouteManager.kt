/*
 * Declares the traceroute entry point, a manager that starts runs and removes listeners. Its
 * factory builds the implementation from the system connectivity service, the shared Monitor
 * instance and an executor that the caller supplies. The listener interface and the trigger and
 * probe enums live here too, and the enums' integer codes are written into reports. The factory
 * and startTraceroute need API level M.
 */
package com.tm.traceroute

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.tm.monitoring.Monitor
import com.tm.scheduling.TaskExecutor

interface TraceRouteManager {
    /**
     * Clears the listener only when it is the one currently set; other listeners are ignored.
     */
    fun removeListener(callback: TraceListener)

    @RequiresApi(Build.VERSION_CODES.M)
    fun startTraceroute(
        destination: String,
        useIPv6: Boolean,
        method: ProbeMethod,
        trigger: TraceTrigger,
        timeoutSeconds: Int,
        callback: TraceListener?
    )

    companion object Factory {
        @SuppressLint("SystemServiceDetected")
        @RequiresApi(Build.VERSION_CODES.M)
        fun createManager(
            context: Context,
            networkScheduler: TaskExecutor
        ): TraceRouteManager {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            val monitor = Monitor.getInstance()
            return TraceRouteManagerImpl(
                connectivityManager,
                monitor,
                networkScheduler
            )
        }
    }

    interface TraceListener {
        fun onStarted(isStarted: Boolean)

        /**
         * successful is false only when the engine ended in its error state.
         */
        fun onFinished(successful: Boolean)
    }

    /**
     * code is the value sent in results; Unknown (-1) marks the empty result used after a run is
     * reset.
     */
    enum class TraceTrigger(val code: Int) {
        Unknown(-1),
        ConnectionTest(0),
        Manual(1)
    }

    enum class ProbeMethod(val code: Int) {
        ICMP(0),
        UDP(1)
    }
}

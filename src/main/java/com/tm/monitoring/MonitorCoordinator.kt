package com.tm.monitoring

import android.os.Handler
import android.os.Looper
import com.tm.apis.TimeSource
import com.tm.autotest.AutoTestManager
import com.tm.bgtraffic.TrafficRecorder
import com.tm.bgtraffic.TrafficReporter
import com.tm.device.subscription.SubscriptionMonitor
import com.tm.location.LocationCache
import com.tm.monitoring.battery.BatteryInfo
import com.tm.monitoring.battery.BatteryStatus
import com.tm.tracing.TracingStats
import com.tm.tracing.apps.AppTraces
import com.tm.qos.QosData
import com.tm.qos.QosInfo
import com.tm.scheduling.TaskScheduler
import com.tm.tracing.apps.AppTracker
import com.tm.tracing.apps.AppTrackerFactory
import com.tm.transmission.TransmissionParameter
import com.tm.transmission.TransmissionRequest
import java.util.concurrent.atomic.AtomicInteger

/**
 * One monitoring session, from the monitor's start until it stops: it owns the session's
 * collectors, builds the reports ([TransmissionBuilder]) and hands them to the upload when
 * [TransmissionPolicy] says it is time, or when the monitor asks for a transmission.
 */
class MonitorCoordinator(private val monitor: Monitor) {

    /** Main-thread handler for the session's delayed work. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Elapsed realtime at which the session started. */
    val startTime: Long = TimeSource.elapsedRealtime()

    /** The service state (QoS) of the session. */
    val qosMonitor = QosData()

    /** Usage and traffic per app. */
    val appTracker: AppTracker = AppTrackerFactory.getTracker()

    /** The automated test sequences that the server's tasks start. */
    val autoTest = AutoTestManager()

    val appTraces = AppTraces(appTracker)
    val subscriptionMonitor = SubscriptionMonitor()
    val locationMonitor = LocationCache()
    val wifiMonitor = WifiMonitor()
    val callCounter = CallCounter()
    val callMonitor: CallCounter? = callCounter
    val screenMonitor = ScreenMonitor()
    val signalMonitor = SignalMonitor()
    val faceTimeMonitor = FaceTimeMonitor()
    val notificationMonitor = NotificationMonitor()

    /**
     * The journey samples and the background traffic intervals; the session has none of its own:
     * BackgroundTrafficMonitor (built by the monitor) writes its samples and intervals as headers.
     */
    val tracer: TrafficReporter? = null
    val trafficCounter: TrafficRecorder? = null

    fun getBatteryStatus(): BatteryInfo = BatteryStatus.getDefault()

    fun getTraceCollector(): TracingStats = TracingStats()

    private val builder = TransmissionBuilder(monitor, this)
    private val policy = TransmissionPolicy(monitor, this)
    private val running = AtomicInteger(0)

    /** Lets the session's collectors hear the observers. */
    fun registerListeners() {
        monitor.getObserver().addQosListener(qosMonitor)
        monitor.getObserver().addScreenStateListener(screenMonitor)
        monitor.getObserver().addSignalStrengthListener(signalMonitor)
    }

    /** Tells the registered components when the SDK was updated since the last start. */
    fun checkAppUpdate() {
        SdkVersionHelper.handleVersionChange()
    }

    /** True while no report of this session is being built or sent. */
    fun isIdle(): Boolean = running.get() == 0

    fun getQosStatus(): QosInfo = qosMonitor.getCurrent() ?: QosInfo.defaultServiceState()

    /**
     * Sends what [request] asks for on the monitor queue: a message (with the short report) or a
     * status report of everything collected; the request's listener hears how the upload went.
     */
    fun transmit(request: TransmissionRequest) {
        TaskScheduler.monitorQueue().execute {
            running.incrementAndGet()
            try {
                val parameter = TransmissionParameter(request.body, request.listener)
                if (request.type == TransmissionRequest.Type.STATUS) {
                    buildReport(parameter)
                } else {
                    val sb = StringBuilder(request.body ?: "")
                    builder.appendReport(sb)
                    parameter.payload = sb.toString()
                }
                policy.sendIfNotEmpty(parameter)
            } catch (e: Exception) {
                Monitor.logException(e)
            } finally {
                running.decrementAndGet()
            }
        }
    }

    /** Sends the periodic report when the transmission policy says it is due. */
    fun requestUpdate() {
        TaskScheduler.monitorQueue().execute {
            if (policy.shouldTransmit()) {
                running.incrementAndGet()
                try {
                    policy.sendIfNotEmpty(buildReport(TransmissionParameter()))
                } finally {
                    running.decrementAndGet()
                }
            }
        }
    }

    /**
     * Builds the full report; once the sections sent every 4 hours were in it, their interval
     * starts again from now.
     */
    private fun buildReport(parameter: TransmissionParameter): TransmissionParameter {
        val now = TimeSource.now()
        val sectionsDue = Math.abs(now - builder.lastTime) > SECTIONS_INTERVAL_MS
        builder.build(parameter)
        if (sectionsDue) builder.lastTime = now
        return parameter
    }

    /** Stops the session's delayed work and its collectors. */
    fun shutdown() {
        handler.removeCallbacksAndMessages(null)
        appTracker.stop()
    }

    /** Sends what was collected before the session ends, then shuts it down. */
    fun requestStop() {
        appTracker.flush()
        transmit(TransmissionRequest().asStatusRequest())
        TaskScheduler.monitorQueue().execute { shutdown() }
    }

    companion object {
        /** The interval of the report sections that [TransmissionBuilder] adds every 4 hours. */
        private const val SECTIONS_INTERVAL_MS = 4 * 3_600_000L
    }
}

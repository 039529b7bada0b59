package lib.netperform.sdk.speedtest

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.tm.speedtest.SpeedTestConfig
import com.tm.speedtest.results.PingResult
import com.tm.speedtest.utils.HttpConnection
import com.tm.speedtest.utils.TransferLimits
import com.tm.speedtest.utils.targets.BaseTarget
import com.tm.speedtest.utils.targets.DownloadTarget
import com.tm.speedtest.utils.targets.HttpPingTarget
import com.tm.speedtest.utils.targets.UplinkTarget
import lib.netperform.sdk.speedtest.result.ValueResult
import speedtest.engine.base.api.SpeedTestListener
import speedtest.engine.base.api.SpeedTestResults
import java.io.IOException
import java.net.URL
import java.util.Random
import java.util.UUID
import kotlin.math.sqrt

/**
 * A speed test against the servers named by its [configuration]: an HTTP ping, then a download and
 * an upload, each ending at its transfer limit or after [PHASE_DURATION_MS]. It runs on its own
 * thread; the listener is called on the main thread.
 */
class SpeedTest internal constructor(
    private val context: Context,
    private val listener: SpeedTestListener,
    private val configuration: SpeedTestConfig,
    private val pingEnabled: Boolean,
    private val downloadEnabled: Boolean,
    private val uploadEnabled: Boolean,
    private val backgroundEnabled: Boolean
) {

    enum class TestType { PING_HTTP, DOWNLOAD, UPLOAD }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var worker: Thread? = null
    @Volatile
    private var stopped = false
    @Volatile
    private var connection: HttpConnection? = null

    /** Starts the test, or reports through onSpeedTestDidNotStart why it cannot. */
    fun start() {
        if (worker != null) return notStarted(SpeedTestListener.NotStartedReason.ALREADY_RUNNING)
        if (!backgroundEnabled && !isInForeground()) return notStarted(SpeedTestListener.NotStartedReason.IN_BACKGROUND)
        val connectivity = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (connectivity?.activeNetwork == null) return notStarted(SpeedTestListener.NotStartedReason.NO_CONNECTION)

        val target = BaseTarget()
        val pingUrl = if (pingEnabled) HttpPingTarget(configuration, target).url else null
        val downloadUrl = if (downloadEnabled) DownloadTarget(configuration, target).fullUrl else null
        val uploadUrl = if (uploadEnabled) UplinkTarget(configuration, target).getTestUrl() else null
        val steps = listOfNotNull(
            pingUrl?.let { TestType.PING_HTTP to it },
            downloadUrl?.let { TestType.DOWNLOAD to it },
            uploadUrl?.let { TestType.UPLOAD to it }
        )
        // A step whose URL has no server (e.g. "/testfolder/..." without a base) cannot run.
        if (steps.any { !it.second.startsWith("http://") && !it.second.startsWith("https://") }) {
            return notStarted(SpeedTestListener.NotStartedReason.NO_SERVER)
        }

        val testId = UUID.randomUUID().toString()
        worker = Thread({ run(testId, steps) }, "SpeedTest").also { it.start() }
    }

    /** Ends a running test; the listener then gets onSpeedtestDidCancel. */
    fun stop() {
        stopped = true
        connection?.close()
    }

    private fun run(testId: String, steps: List<Pair<TestType, String>>) {
        post { listener.onSpeedtestDidStart(testId) }
        for ((type, url) in steps) {
            if (stopped) break
            post { listener.onSpeedtestTaskDidStart(type) }
            val result = when (type) {
                TestType.PING_HTTP -> ping(url)
                TestType.DOWNLOAD -> download(url)
                TestType.UPLOAD -> upload(url)
            }
            post { listener.onSpeedtestTaskDidFinish(type, result) }
        }
        if (stopped) {
            post { listener.onSpeedtestDidCancel(testId, SpeedTestListener.CancelReason.STOPPED) }
        } else {
            post { listener.onSpeedtestDidFinish(testId) }
        }
    }

    /** Times [PING_COUNT] requests from the sent request to the first response byte. */
    private fun ping(url: String): SpeedTestResults.TaskResult {
        val times = ArrayList<Double>()
        var error: String? = null
        for (i in 0 until PING_COUNT) {
            if (stopped) break
            val conn = HttpConnection.forUrl(URL(url), TIMEOUT_MS)
            connection = conn
            try {
                conn.send("GET")
                val sent = System.nanoTime()
                conn.readResponse()
                val ms = (System.nanoTime() - sent) / 1_000_000.0
                times.add(ms)
                progress(TestType.PING_HTTP, (i + 1).toDouble() / PING_COUNT, ms)
            } catch (e: Exception) {
                error = e.message ?: e.javaClass.simpleName
            } finally {
                conn.close()
            }
        }
        val result = PingResult(null, url, times.joinToString(" "), if (times.isEmpty()) PING_FAILED else 0,
            if (times.isEmpty()) error ?: "" else "")
        if (times.isNotEmpty()) {
            val avg = times.average()
            result.min = times.minOrNull()!!
            result.max = times.maxOrNull()!!
            result.avg = avg
            result.mdev = sqrt(times.sumOf { (it - avg) * (it - avg) } / times.size)
        }
        return result
    }

    private fun download(url: String): SpeedTestResults.TaskResult {
        val limit = TransferLimits(configuration).downloadLimit
        val conn = HttpConnection.forUrl(URL(url), TIMEOUT_MS)
        connection = conn
        return try {
            conn.send("GET")
            val input = conn.readResponse()
            if (conn.statusCode !in 200..299) throw IOException("HTTP ${conn.statusCode}")
            val buffer = ByteArray(BUFFER_SIZE)
            val meter = Meter(TestType.DOWNLOAD, limit)
            while (!stopped && !meter.done()) {
                val read = input.read(buffer)
                if (read < 0) break
                meter.add(read)
            }
            ValueResult(meter.mbps())
        } catch (e: Exception) {
            ValueResult(null)
        } finally {
            conn.close()
        }
    }

    private fun upload(url: String): SpeedTestResults.TaskResult {
        val limit = TransferLimits(configuration).uploadLimit
        val conn = HttpConnection.forUrl(URL(url), TIMEOUT_MS)
        connection = conn
        return try {
            val out = conn.send("POST", limit)
            val buffer = ByteArray(BUFFER_SIZE).also { Random().nextBytes(it) }
            val meter = Meter(TestType.UPLOAD, limit)
            while (!stopped && !meter.done()) {
                val size = minOf(buffer.size.toLong(), limit - meter.bytes).toInt()
                out.write(buffer, 0, size)
                meter.add(size)
            }
            out.flush()
            // A body sent in full gets the server's answer; one cut short by time is just closed.
            if (meter.bytes >= limit) {
                conn.readResponse()
                if (conn.statusCode !in 200..299) throw IOException("HTTP ${conn.statusCode}")
            }
            ValueResult(meter.mbps())
        } catch (e: Exception) {
            ValueResult(null)
        } finally {
            conn.close()
        }
    }

    /** Counts the bytes of a transfer and reports progress at most every [REPORT_INTERVAL_MS]. */
    private inner class Meter(private val type: TestType, private val limit: Long) {
        private val start = System.nanoTime()
        private var lastReport = 0L
        var bytes = 0L
            private set

        private fun elapsedMs() = (System.nanoTime() - start) / 1_000_000L

        fun done() = bytes >= limit || elapsedMs() >= PHASE_DURATION_MS

        fun add(count: Int) {
            bytes += count
            val elapsed = elapsedMs()
            if (elapsed - lastReport >= REPORT_INTERVAL_MS) {
                lastReport = elapsed
                val fraction = maxOf(bytes.toDouble() / limit, elapsed.toDouble() / PHASE_DURATION_MS)
                progress(type, minOf(fraction, 1.0), mbps() ?: 0.0)
            }
        }

        /** Megabits per second over the time so far, or null when nothing moved. */
        fun mbps(): Double? {
            val seconds = (System.nanoTime() - start) / 1e9
            return if (bytes > 0 && seconds > 0) bytes * 8 / seconds / 1e6 else null
        }
    }

    private fun progress(type: TestType, fraction: Double, value: Double) =
        post { listener.onSpeedtestTask(type, fraction, value) }

    private fun notStarted(reason: SpeedTestListener.NotStartedReason) =
        post { listener.onSpeedTestDidNotStart(reason) }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    private fun isInForeground(): Boolean {
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private companion object {
        const val PING_COUNT = 5
        /** Error code of a ping that got no answer, as for a failed ping process. */
        const val PING_FAILED = 503
        const val TIMEOUT_MS = 10000
        const val PHASE_DURATION_MS = 10000L
        const val REPORT_INTERVAL_MS = 100L
        const val BUFFER_SIZE = 64 * 1024
    }
}

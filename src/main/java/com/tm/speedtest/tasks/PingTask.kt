/*
 * Runs the system ping command against an address and collects what it writes to standard output.
 * That text, an error code and a message go to NetworkUtils.parsePing. The parsed result is posted
 * to the handler as message 304, after message 302 marked the start of the process. stop() may be
 * called from another thread: it clears running and closes the streams and process that run() is
 * using, so a read in progress may fail and be reported as 503.
 */
package com.tm.speedtest.tasks

import android.os.Handler
import com.tm.speedtest.SpeedTestConfig
import com.tm.speedtest.results.PingResult
import com.tm.speedtest.utils.NetworkUtils
import com.tm.util.ByteUtils
import java.io.ByteArrayOutputStream
import java.io.InputStream

class PingTask(private val handler: Handler,
               private val address: String,
               private val pingType: PingType,
               stConfiguration: SpeedTestConfig) : SpeedTestTask() {

    private var process: Process? = null
    private var inputStream: InputStream? = null
    private var outputStream: ByteArrayOutputStream? = null
    @Volatile
    private var running = true
    /**
     * Default only until init replaces it with the configured parameters; the whole string is
     * passed to ping as one argument.
     */
    private var pingParams = "-c 5"

    enum class PingType {
        ICMP_URL, ICMP_GATEWAY
    }

    init {
        pingParams = stConfiguration.getIcmpPingParams()
    }

    override fun stop() {
        running = false

        ByteUtils.closeQuietly(inputStream)
        ByteUtils.closeQuietly(outputStream)

        process?.let { it.destroy() }
    }

    override fun run() {
        val errorReason = "n/a"
        var errorMessage = ""
        var exitValueInt = 0
        val pingResult: PingResult?

        while (!Thread.currentThread().isInterrupted && running) {
            val runtime = Runtime.getRuntime()
            try {
                process = runtime.exec(arrayOf("ping", pingParams, address))
                if (process != null) {
                    handler.sendEmptyMessage(302)
                    // Output is read only after the process exits, and its exit status is not
                    // used, so a complete read reports code 0.
                    process!!.waitFor()
                    try {
                        inputStream = process?.inputStream
                    } catch (e: Exception) {
                        exitValueInt = 503
                        errorMessage = e.message ?: errorReason
                        running = false
                        break
                    }
                    var flag = true
                    val len = -1
                    var read = 0
                    val buffer = ByteArray(1024)
                    outputStream = ByteArrayOutputStream()
                    // Reads until read() returns -1 at end of stream; reads of zero bytes write
                    // nothing.
                    while (read > len) {
                        try {
                            read = inputStream!!.read(buffer)
                            if (read > 0) {
                                outputStream!!.write(buffer, 0, read)
                            }
                        } catch (ex: Exception) {
                            flag = false
                            errorMessage = ex.message ?: "n/a"
                            running = false

                            break
                        }
                    }
                    // A failed read marks the ping as failed, a complete read leaves the code untouched
                    if (!flag) {
                        exitValueInt = 503
                    }
                } else {
                    errorMessage = "Ping failed"
                    exitValueInt = 503
                }
            } catch (e: Exception) {
                running = false
                exitValueInt = 506
                errorMessage = e.message ?: errorReason
            } finally {
                running = false
                process?.let {
                    ByteUtils.closeQuietly(it.inputStream)
                    ByteUtils.closeQuietly(it.errorStream)
                    ByteUtils.closeQuietly(it.outputStream)
                    it.destroy()
                }
            }
        }

        val pingResultString = outputStream?.toString()
        pingResult = NetworkUtils.parsePing(pingType,
            pingResultString, address, exitValueInt, errorMessage)

        handler.obtainMessage(304, pingResult).sendToTarget()
    }
}

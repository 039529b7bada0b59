package com.tm.speedtest.results

import com.tm.speedtest.tasks.PingTask.PingType
import speedtest.engine.base.api.SpeedTestResults

/**
 * The outcome of one ping run against [url]: round-trip times in ms and the raw [response], or an
 * error code and message. [pingType] is null for a ping over HTTP. A time that was not measured
 * stays 0.
 */
class PingResult(
    val pingType: PingType?,
    val url: String,
    val response: String?,
    var errorCode: Int,
    var errorMessage: String?
) : SpeedTestResults.TaskResult() {
    var min = 0.0
    var avg = 0.0
    var max = 0.0
    var mdev = 0.0

    /** The average round-trip time, or null when the ping failed or measured nothing. */
    fun getLatency(): Double? = if (errorCode == 0 && avg > 0) avg else null
}

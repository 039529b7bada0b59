package lib.netperform.sdk.speedtest.result

import speedtest.engine.base.api.SpeedTestResults

/** A task result holding one measured value (a speed in Mbit/s), or null when nothing was measured. */
class ValueResult(private val value: Double?) : SpeedTestResults.TaskResult() {
    fun getValue(): Double? = value
}

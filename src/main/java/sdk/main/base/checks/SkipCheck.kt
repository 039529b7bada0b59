package sdk.main.base.checks

import speedtest.engine.base.api.SpeedTestListener

/** Why an automatic speed test was skipped; [value] is the code sent with the log entry. */
class SkipCheck private constructor() {

    enum class Reason(val value: Int) {
        NONE(0),
        NO_SERVER(1),
        NO_CONNECTION(2),
        IN_BACKGROUND(3),
        ALREADY_RUNNING(4);

        companion object {
            /** The skip reason for a speed test that did not start for [reason]. */
            @JvmStatic
            fun of(reason: SpeedTestListener.NotStartedReason): Reason = when (reason) {
                SpeedTestListener.NotStartedReason.NO_SERVER -> NO_SERVER
                SpeedTestListener.NotStartedReason.NO_CONNECTION -> NO_CONNECTION
                SpeedTestListener.NotStartedReason.IN_BACKGROUND -> IN_BACKGROUND
                SpeedTestListener.NotStartedReason.ALREADY_RUNNING -> ALREADY_RUNNING
            }
        }
    }
}

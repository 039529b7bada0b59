package speedtest.engine.base.api

import android.webkit.WebView
import lib.netperform.sdk.speedtest.SpeedTest

/**
 * Receives the course of a speed test: start, each task's start, progress and result, then finish
 * or cancellation. A test that cannot start gets only [onSpeedTestDidNotStart].
 */
interface SpeedTestListener {

    /** Why a started test ended early. */
    enum class CancelReason { STOPPED, FAILED }

    /** Why a test did not start. */
    enum class NotStartedReason { NO_SERVER, NO_CONNECTION, IN_BACKGROUND, ALREADY_RUNNING }

    fun onSpeedtestDidStart(testId: String)

    fun onSpeedtestDidCancel(testId: String, reason: CancelReason)

    fun onSpeedtestDidFinish(testId: String)

    fun onSpeedtestServerRequestDidStart()

    fun onSpeedtestServerRequestDidFinish()

    fun onSpeedtestTaskDidStart(task: SpeedTest.TestType)

    fun onSpeedtestTaskDidFinish(task: SpeedTest.TestType, result: SpeedTestResults.TaskResult)

    /** [progress] is a fraction from 0 to 1; [value] is the current speed in Mbit/s or ping in ms. */
    fun onSpeedtestTask(task: SpeedTest.TestType, progress: Double, value: Double)

    fun onSpeedTestDidNotStart(reason: NotStartedReason)

    /** The web view for test applet content, or null when the test needs none. */
    fun getWebView(): WebView?
}

package lib.netperform.sdk.speedtest

import android.content.Context
import com.tm.speedtest.SpeedTestConfig
import speedtest.engine.base.api.SpeedTestListener

/** Sets up a [SpeedTest]: which steps run, whether it may run in the background, its settings. */
class SpeedTestBuilder(private val context: Context, private val listener: SpeedTestListener) {
    private var download = true
    private var upload = true
    private var ping = true
    private var background = true
    private var configuration = SpeedTestConfig()

    fun setDownloadEnabled(enabled: Boolean) = apply { download = enabled }

    fun setUploadEnabled(enabled: Boolean) = apply { upload = enabled }

    fun setPingEnabled(enabled: Boolean) = apply { ping = enabled }

    /** With false, a test started while the app is not in the foreground does not start. */
    fun setBackgroundEnabled(enabled: Boolean) = apply { background = enabled }

    /** The settings that give the test its server URLs and limits. */
    fun setConfiguration(config: SpeedTestConfig) = apply { configuration = config }

    fun build(): SpeedTest =
        SpeedTest(context.applicationContext, listener, configuration, ping, download, upload, background)
}

package lib.netperform.sdk.util

import com.tm.apis.DeviceApi
import java.text.DecimalFormat

/** Helpers of the speed test screen: connection type and the formats of speed and ping values. */
object NetperformUtils {
    private var speedFormat = DecimalFormat("0.0")
    private var pingFormat = DecimalFormat("0")

    /** Sets the number formats up for the current locale. */
    @JvmStatic
    fun initialize() {
        speedFormat = DecimalFormat("0.0")
        pingFormat = DecimalFormat("0")
    }

    /** Some network is connected and reaches the internet. */
    @JvmStatic
    fun isConnected(): Boolean = DeviceApi.isNetworkAvailable()

    @JvmStatic
    fun isWifiConnected(): Boolean = DeviceApi.isWifiConnected()

    /** A speed in Mbit/s with one decimal, e.g. 12.345 gives "12.3" (in the locale's notation). */
    @JvmStatic
    fun formatSpeed(mbps: Double): String = speedFormat.format(mbps)

    /** A ping in whole ms, e.g. 23.6 gives "24". */
    @JvmStatic
    fun formatPing(ms: Double): String = pingFormat.format(ms)
}

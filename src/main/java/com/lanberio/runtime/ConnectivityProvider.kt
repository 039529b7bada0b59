/*
 * Forwards network queries and default-network callback registration to the system connectivity
 * service, fetched lazily once per instance. Most members pass an API level, plus a default where
 * a value is returned, to getIfMinSdk or runIfMinSdk. Two members reach hidden platform methods by
 * reflection, log failures to Monitor and answer with an empty array or -1.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.annotation.RequiresApi
import com.tm.util.getIfMinSdk
import com.tm.util.isSdkAtMost
import com.tm.util.runIfMinSdk

@SuppressLint("MissingPermission", "SystemServiceDetected")
/** Gateway to Android's connectivity stuff.  */
class ConnectivityProvider(private val context: Context) : com.tm.runtime.interfaces.ConnectivityProvider {

    @TargetApi(Build.VERSION_CODES.N)
    enum class RestrictBackgroundStatus(val state: Int) {
        UNKNOWN(0), DISABLED(1), WHITELISTED(2), ENABLED(3);

        companion object {
            /**
             * Maps the status codes 1 to 3 to their constants and any other value, including 0, to
             * UNKNOWN; for example 3 gives ENABLED and 7 gives UNKNOWN.
             */
            fun fromState(x: Int) = when (x) {
                1 -> DISABLED
                2 -> WHITELISTED
                3 -> ENABLED
                else -> UNKNOWN
            }
        }
    }

    private val connectivityManager: ConnectivityManager? by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getNetworkInfo(network: Network?): NetworkInfo? = (connectivityManager
            ?.getIfMinSdk(Build.VERSION_CODES.LOLLIPOP, null) {
        this.getNetworkInfo(network)
    })

    override val tetheredInterfaces: Array<String>
        get() {
            // Starts empty, so an API level above M or any reflection failure yields an empty
            // array.
            var ss = emptyArray<String>()

            if (isSdkAtMost(Build.VERSION_CODES.M)) {
                try {
                    // getTetheredIfaces is looked up by name and invoked on the held manager;
                    // catching Throwable means a missing method or a failed cast only gets logged.
                    ss = ConnectivityManager::class.java.getMethod("getTetheredIfaces").invoke(connectivityManager) as Array<String>
                } catch (e: Throwable) {
                    com.tm.monitoring.Monitor.logThrowable(e)
                }
            }

            return ss
        }

    @get:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override val allNetworks: Array<Network>
        get() = connectivityManager.getIfMinSdk(Build.VERSION_CODES.LOLLIPOP, emptyArray<Network>()) { this.allNetworks }

    /**
     * Whether mobile data is enabled: 1 if enabled, 0 if disabled,
     * -1 if it cannot be determined.
     */
    override val mobileDataState: Int
        get() {
            if (connectivityManager != null) {
                try {
                    // getMobileDataEnabled is looked up by name on every read; any Exception,
                    // including a non-Boolean result failing the cast, is logged and falls through
                    // to -1.
                    val mobileDataMethod = ConnectivityManager::class.java.getMethod("getMobileDataEnabled")

                    val management = mobileDataMethod.invoke(connectivityManager)

                    return if (management as Boolean) 1 else 0
                } catch (e: Exception) {
                    com.tm.monitoring.Monitor.logException(e)
                }
            }
            return -1
        }

    override val isActiveNetworkMetered: Boolean
        get() = (connectivityManager?.isActiveNetworkMetered ?: false)

    @get:TargetApi(Build.VERSION_CODES.N)
    override
    val restrictBackgroundStatus: RestrictBackgroundStatus
        get() = connectivityManager
                .getIfMinSdk(Build.VERSION_CODES.N, RestrictBackgroundStatus.UNKNOWN) { RestrictBackgroundStatus.fromState(this.restrictBackgroundStatus) }

    override val activeNetworkInfo: NetworkInfo?
        get() = (connectivityManager?.activeNetworkInfo)

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getActiveNetwork(): Network? = (connectivityManager.getIfMinSdk(Build.VERSION_CODES.M, null) { this.activeNetwork })

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getLinkProperties(network: Network?): LinkProperties? = (connectivityManager?.getIfMinSdk(Build.VERSION_CODES.LOLLIPOP, null) { this.getLinkProperties(network) })

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? = (connectivityManager?.getIfMinSdk(Build.VERSION_CODES.LOLLIPOP, null) { this.getNetworkCapabilities(network) })

    @RequiresApi(Build.VERSION_CODES.N)
    override fun registerDefaultCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        // ConnectivityManager matches callbacks by instance, so unregisterCallback must receive
        // this same NetworkCallback object.
        connectivityManager.runIfMinSdk(Build.VERSION_CODES.N) { this.registerDefaultNetworkCallback(networkCallback) }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) {
        connectivityManager.runIfMinSdk(Build.VERSION_CODES.N) { this.unregisterNetworkCallback(networkCallback) }
    }

}

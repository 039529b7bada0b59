/*
 * Exposes Wi-Fi state and hardware capabilities from the Wi-Fi system service, which is resolved
 * once on first use. Each capability getter passes getIfMinSdk an API level, a default Boolean and
 * a lambda that reads the WifiManager property of the same name. Connection info, configured
 * networks and scan results are read only when the Monitor permission handler reports location
 * permission, and carrier offload needs phone-state permission. The access point flag is read by
 * reflection behind a flag that every instance shares.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.DeviceConnectivity
import com.tm.util.getIfMinSdk
import com.tm.wifi.WifiConnectionInfo
import java.lang.reflect.Method

@SuppressLint("MissingPermission", "SystemServiceDetected")
class WifiProvider(private val context: Context) : DeviceConnectivity {
    /**
     * Looked up through the application context rather than the given one, and cached after first
     * access.
     */
    private val wifiManager: WifiManager? by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    override val isTidToLinkMappingNegotiationSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE, false) {
            isTidToLinkMappingNegotiationSupported
        }

    override val isTlsV13Supported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE, false) {isTlsV13Supported}

    override val is5GHzBandSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.M, false) {
            is5GHzBandSupported
        }

    override val is60GHzBandSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.S, false) {
            is60GHzBandSupported
        }

    override val isWpa3SaeSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.Q, false) {
            isWpa3SaeSupported
        }

    /**
     * The only capability getter here whose default is true rather than false.
     */
    override val is24GHzBandSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.S, true) {
            is24GHzBandSupported
        }
    override val is6GHzBandSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.R, false) {
            is6GHzBandSupported
        }

    override val isDualBandSimultaneousSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE, false) {
            isDualBandSimultaneousSupported
        }

    override val isTlsMinimumVersionSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE, false) {
            isTlsMinimumVersionSupported
        }

    // 4 is WifiManager.WIFI_STATE_UNKNOWN
    override fun getWifiState(): Int {
        return wifiManager?.wifiState ?: 4
    }
    override fun isWifiEnabled(): Boolean {
        return wifiManager?.isWifiEnabled ?: false
    }
    /**
     * Returns null without location permission, or when the manager or its connection info is
     * null.
     */
    override fun getConnectionInfo(): WifiConnectionInfo? {
        if (Monitor.getPermissionHandler().hasLocationPermission()) {
            wifiManager?.connectionInfo?.let {
                return WifiConnectionInfo.fromWifiInfo(it)
            }
        }
        return null
    }
    /**
     * Returns an empty list without location permission; with permission, a null manager gives
     * null rather than an empty list.
     */
    override fun getConfiguredNetworks(): List<WifiConfiguration>? {
        return if (Monitor.getPermissionHandler().hasLocationPermission()) {
            wifiManager?.configuredNetworks
        } else {
            emptyList()
        }
    }
    override fun getDhcpInfo(): DhcpInfo? {
        return wifiManager?.dhcpInfo
    }
    /**
     * Unlike getConfiguredNetworks, every path here gives a non-null list, which is empty without
     * location permission or without a manager.
     */
    override fun getScanResults(): List<ScanResult> {
        return if (Monitor.getPermissionHandler().hasLocationPermission()) {
            wifiManager?.scanResults ?: emptyList()
        } else {
            emptyList()
        }
    }

    override val isWpa3SaePublicKeySupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.S, false) {
            isWpa3SaePublicKeySupported
        }

    override val isWpa3SaeH2eSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.S, false) {
            isWpa3SaeH2eSupported
        }

    override val isTdlsSupported: Boolean
        get() = wifiManager.getIfMinSdk(Build.VERSION_CODES.LOLLIPOP, false) {
            isTdlsSupported
        }

    /**
     * The phone-state permission check runs first, so without that permission the result is false
     * at any API level.
     */
    override fun isCarrierNetworkOffloadEnabled(subscriptionId: Int, merged: Boolean): Boolean {
        if (!Monitor.getPermissionHandler().hasPhoneStatePermission()) {
            return false
        }
        return wifiManager.getIfMinSdk(Build.VERSION_CODES.S, false) {
            isCarrierNetworkOffloadEnabled(subscriptionId, merged)
        }
    }

    // Hidden API read via reflection; after the first failure it is no longer tried.
    override val isWifiApEnabled: Boolean
        get() {
            var enabled = false
            // Above API level O, or after any earlier call has failed, the getter returns false
            // without using reflection.
            if (wifiApReflectionAllowed && RuntimeContext.sdkVersion <= Build.VERSION_CODES.O) {
                try {
                    val method: Method =
                        WifiManager::class.java.getDeclaredMethod("isWifiApEnabled")
                    method.isAccessible = true
                    // If wifiManager is null or the method is not declared, the exception that is
                    // thrown lands in the catch below.
                    enabled = method.invoke(wifiManager) as Boolean
                } catch (e: Exception) {
                    wifiApReflectionAllowed = false
                }

            }
            return enabled
        }

    companion object {
        /**
         * Lives in the companion object, so one failure stops the attempt for every WifiProvider
         * instance in the process.
         */
        private var wifiApReflectionAllowed = true
    }
}

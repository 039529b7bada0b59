package com.tm.runtime.interfaces

import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import com.tm.wifi.WifiConnectionInfo

/** Access to the wifi manager. */
interface DeviceConnectivity {
    val isTidToLinkMappingNegotiationSupported: Boolean
    val isTlsV13Supported: Boolean
    val is5GHzBandSupported: Boolean
    val is60GHzBandSupported: Boolean
    val isWpa3SaeSupported: Boolean
    val is24GHzBandSupported: Boolean
    val is6GHzBandSupported: Boolean
    val isDualBandSimultaneousSupported: Boolean
    val isTlsMinimumVersionSupported: Boolean
    fun getWifiState(): Int
    fun isWifiEnabled(): Boolean
    fun getConnectionInfo(): WifiConnectionInfo?
    fun getConfiguredNetworks(): List<WifiConfiguration>?
    fun getDhcpInfo(): DhcpInfo?
    fun getScanResults(): List<ScanResult>
    val isWpa3SaePublicKeySupported: Boolean
    val isWpa3SaeH2eSupported: Boolean
    val isTdlsSupported: Boolean
    fun isCarrierNetworkOffloadEnabled(subscriptionId: Int, merged: Boolean): Boolean
    val isWifiApEnabled: Boolean
}

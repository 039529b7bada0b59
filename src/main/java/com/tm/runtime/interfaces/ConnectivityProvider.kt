package com.tm.runtime.interfaces

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.lanberio.runtime.ConnectivityProvider.RestrictBackgroundStatus

/** Access to the connectivity manager. */
interface ConnectivityProvider {
    fun getNetworkInfo(network: Network?): NetworkInfo?
    val tetheredInterfaces: Array<String>
    val allNetworks: Array<Network>
    val mobileDataState: Int
    val isActiveNetworkMetered: Boolean
    val restrictBackgroundStatus: RestrictBackgroundStatus
    val activeNetworkInfo: NetworkInfo?
    fun getActiveNetwork(): Network?
    fun getLinkProperties(network: Network?): LinkProperties?
    fun getNetworkCapabilities(network: Network?): NetworkCapabilities?
    fun registerDefaultCallback(networkCallback: ConnectivityManager.NetworkCallback)
    fun unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback)
}

package com.tm.qos

/**
 * The SDK's copy of the platform's TelephonyDisplayInfo: the radio technology in use
 * (TelephonyManager.NETWORK_TYPE_*) and the type the device shows instead
 * (TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_*, e.g. 5G non-standalone over LTE).
 */
data class TelephonyDisplayInfo(val networkType: Int, val overrideNetworkType: Int)

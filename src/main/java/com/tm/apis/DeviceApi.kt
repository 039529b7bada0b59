package com.tm.apis

import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import com.lanberio.runtime.RuntimeContext
import com.tm.android.NetworkType
import com.tm.device.OperatorInfo
import com.tm.device.OperatorInfo.OperatorType
import com.tm.runtime.interfaces.TelephonyManagerInterface

/** The device's current connection, radio and roaming state, read through [RuntimeContext]. */
object DeviceApi {

    /** Whether data roaming is switched on in the device settings. */
    enum class RoamingState { ENABLED, DISABLED, UNKNOWN }

    /** The radio technology of the default subscription's data connection. */
    @JvmStatic
    fun getNetworkType(): NetworkType = NetworkType(RuntimeContext.telephony().getNetworkType())

    /** The active network is connected through Wi-Fi. */
    @JvmStatic
    fun isWifiConnected(): Boolean = activeHasTransport(NetworkCapabilities.TRANSPORT_WIFI)

    /** The active network is connected through the mobile network. */
    @JvmStatic
    fun isMobileConnected(): Boolean = activeHasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    /** Some network is connected and reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val connectivity = RuntimeContext.connectivity()
        return connectivity.getNetworkCapabilities(connectivity.getActiveNetwork())
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    /** The radios are on: airplane mode is off. */
    @JvmStatic
    fun isRadioOn(): Boolean =
        Settings.Global.getInt(RuntimeContext.getContext().contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 0

    /** The data roaming setting of [telephonyManager]'s subscription. */
    @JvmStatic
    fun getRoamingState(telephonyManager: TelephonyManagerInterface): RoamingState =
        if (RuntimeContext.isAtLeast(Build.VERSION_CODES.Q)) telephonyManager.getDataRoamingState() else RoamingState.UNKNOWN

    /** The network operator the default subscription is registered to. */
    @JvmStatic
    fun getDeviceInfo(): OperatorInfo {
        val telephony = RuntimeContext.telephony()
        return OperatorInfo(OperatorType.NETWORK)
            .setNetworkOperator(telephony.networkOperator)
            .setOperatorName(telephony.networkOperatorName)
            .setCountryCode(telephony.networkCountryIso)
    }

    /** The operator of the SIM of [telephonyManager]'s subscription. */
    @JvmStatic
    fun getSimOperatorInfo(telephonyManager: TelephonyManagerInterface): OperatorInfo =
        OperatorInfo(OperatorType.SIM)
            .setNetworkOperator(telephonyManager.simOperator)
            .setOperatorName(telephonyManager.simOperatorName)
            .setCountryCode(telephonyManager.simCountryIso)

    private fun activeHasTransport(transport: Int): Boolean {
        val connectivity = RuntimeContext.connectivity()
        return connectivity.getNetworkCapabilities(connectivity.getActiveNetwork())?.hasTransport(transport) ?: false
    }
}

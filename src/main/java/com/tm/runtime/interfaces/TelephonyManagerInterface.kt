package com.tm.runtime.interfaces

import android.telephony.CellInfo
import android.telephony.CellSignalStrength
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.data.NetworkSlicingConfig
import com.tm.apis.DeviceApi.RoamingState
import com.tm.cell.RoCellLocation
import com.tm.qos.QosInfo

/** Access to the telephony manager, optionally scoped to one subscription. */
interface TelephonyManagerInterface {

    /** Receives the result of a cell info update request. */
    interface CellInfoListener {
        fun onCellInfo(list: List<CellInfo>)
    }

    val deviceId: String?
    val deviceSoftwareVersion: String?
    val networkCountryIso: String
    val callState: Int
    val cellDetails: RoCellLocation
    val simState: Int
    val networkOperatorName: String
    val serviceStateInfo: QosInfo
    val dataActivity: Int
    val dataState: Int
    val isRoaming: Boolean
    val phoneType: Int
    val simOperator: String
    val simOperatorName: String
    val simCountryIso: String
    val networkOperator: String

    fun createForSubscription(subId: Int): TelephonyManagerInterface
    fun hasMultipleSims(): Boolean
    fun getSubscriberId(): String
    fun getNetworkSlicingConfig(): NetworkSlicingConfig?
    fun isDataEnabled(): Boolean
    fun getSignalStrengths(): List<CellSignalStrength>
    fun hasCarrierPrivileges(): Boolean
    fun getDataRoamingState(): RoamingState
    fun getNetworkType(): Int
    fun getDeviceIdForSlot(simSlotIdx: Int): String?
    fun getSubscriberIdVersioned(subId: Int): String
    fun requestCellLocationUpdate()
    fun hasIccCard(): Boolean
    fun getImei(): String
    fun getImeiForSlot(slotIndex: Int): String
    fun call(number: String)
    fun endCall()
    fun getSimCarrierIdName(): CharSequence
    fun isPremiumCapabilityAvailable(): Boolean
    fun getMultiSimConfiguration(): String
    fun listen(listener: PhoneStateListener, events: Int)
    fun unregisterCallback(callback: TelephonyCallback)
    fun registerCallback(callback: TelephonyCallback)
    val subscriptionId: Int
    fun getRegisteredCellInfo(): List<CellInfo>
    val allCellInfo: List<CellInfo>
    fun isNetworkSlicingSupported(): Boolean

    /** True when the device has a telephony radio. */
    fun isEnabled(): Boolean = phoneType != android.telephony.TelephonyManager.PHONE_TYPE_NONE

    /**
     * Below API 26 the cell location of [cellDetails] comes from the deprecated CellLocation, so
     * observers build their cell snapshots straight from [allCellInfo] instead.
     */
    fun isLegacyMode(): Boolean = android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O

    /**
     * Precise phone state (disconnect causes, registration failures, precise data connection
     * and physical channel states) is readable: READ_PRECISE_PHONE_STATE is granted to apps only
     * through carrier privileges.
     */
    fun hasPrecisePhoneStatePermission(): Boolean = hasCarrierPrivileges()

    /** Physical channel configurations are reported: from API 31 with precise phone state. */
    fun supportsPhysicalChannelConfig(): Boolean =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && hasPrecisePhoneStatePermission()
}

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
    fun getSubscriptionId(): Int
    fun getRegisteredCellInfo(): List<CellInfo>
    fun getAllCellInfo(): List<CellInfo>
    fun isNetworkSlicingSupported(): Boolean

    /** True when the device has a telephony radio. */
    fun isEnabled(): Boolean = phoneType != android.telephony.TelephonyManager.PHONE_TYPE_NONE
}

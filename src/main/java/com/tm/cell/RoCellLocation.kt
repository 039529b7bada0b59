package com.tm.cell

import android.os.Build
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import android.telephony.CellLocation
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation
import com.lanberio.runtime.RuntimeContext
import com.tm.apis.DeviceApi
import com.tm.apis.DeviceApi.RoamingState
import com.tm.cell.rocellidentity.RoCellIdentity
import com.tm.device.OperatorInfo
import com.tm.device.subscription.SubscriptionUtil

/**
 * The cell a device is camped on: radio technology (TelephonyManager.NETWORK_TYPE_*), MCC and
 * MNC (for CDMA the operator's MCC and the system id), area code (LAC, TAC or CDMA network id),
 * cell id (CID, CI, NCI or CDMA base station id)
 * and physical cell id (PSC, PCI or CPID), with the operator it was read for. -1 marks a value
 * that is unknown. The no-argument instance is the unknown cell.
 */
class RoCellLocation @JvmOverloads constructor(
    val networkType: Int = TelephonyManager.NETWORK_TYPE_UNKNOWN,
    val mcc: Int = -1,
    val mnc: Int = -1,
    val areaCode: Int = -1,
    val cellId: Long = -1,
    val physicalCellId: Int = -1,
    val device: OperatorInfo = OperatorInfo(OperatorInfo.OperatorType.NETWORK),
    val roamingState: RoamingState = RoamingState.UNKNOWN
) {

    /** The services (voice, data) the operator's subscription is used for. */
    val serviceTypes: Set<CellSnapshot.ServiceType>
        get() = SubscriptionUtil.getServiceTypes(device)

    /** True when the operator's subscription is used for [type]. */
    fun hasCellType(type: CellSnapshot.ServiceType): Boolean = serviceTypes.contains(type)

    /** The identity of this cell. */
    fun cellIdentity(): RoCellIdentity = RoCellIdentity.buildFromCellLocation(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoCellLocation) return false
        return networkType == other.networkType && mcc == other.mcc && mnc == other.mnc &&
                areaCode == other.areaCode && cellId == other.cellId && physicalCellId == other.physicalCellId
    }

    override fun hashCode(): Int {
        var result = networkType
        result = 31 * result + mcc
        result = 31 * result + mnc
        result = 31 * result + areaCode
        result = 31 * result + cellId.hashCode()
        result = 31 * result + physicalCellId
        return result
    }

    /** The fields joined by "|": network type, MCC, MNC, area code, cell id, physical cell id. */
    override fun toString(): String = "$networkType|$mcc|$mnc|$areaCode|$cellId|$physicalCellId"

    companion object {

        /** The cell of [cellInfo], with the network operator of the default subscription; unknown for null. */
        @JvmStatic
        fun buildFromCellInfo(cellInfo: CellInfo?): RoCellLocation {
            val identity: Any? = when {
                cellInfo == null -> null
                cellInfo is CellInfoGsm -> cellInfo.cellIdentity
                cellInfo is CellInfoWcdma -> cellInfo.cellIdentity
                cellInfo is CellInfoLte -> cellInfo.cellIdentity
                cellInfo is CellInfoCdma -> cellInfo.cellIdentity
                CellSnapshot.isNrCell(cellInfo) -> (cellInfo as CellInfoNr).cellIdentity
                CellSnapshot.isTdscdmaCell(cellInfo) -> (cellInfo as CellInfoTdscdma).cellIdentity
                else -> null
            }
            return if (identity == null) RoCellLocation() else fromCellIdentity(identity, DeviceApi.getDeviceInfo())
        }

        /**
         * The cell of a platform cell identity (CellIdentityGsm, ...Wcdma, ...Lte, ...Cdma,
         * ...Tdscdma, ...Nr); unknown for any other object.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromCellIdentity(identity: Any, operator: OperatorInfo): RoCellLocation {
            val sdk = RuntimeContext.sdkVersion
            return when {
                identity is CellIdentityGsm -> RoCellLocation(TelephonyManager.NETWORK_TYPE_GSM,
                    identity.mcc.orUnknown(), identity.mnc.orUnknown(), identity.lac.orUnknown(),
                    identity.cid.orUnknown().toLong(), -1, operator)
                identity is CellIdentityWcdma -> RoCellLocation(TelephonyManager.NETWORK_TYPE_UMTS,
                    identity.mcc.orUnknown(), identity.mnc.orUnknown(), identity.lac.orUnknown(),
                    identity.cid.orUnknown().toLong(), identity.psc.orUnknown(), operator)
                identity is CellIdentityLte -> RoCellLocation(TelephonyManager.NETWORK_TYPE_LTE,
                    identity.mcc.orUnknown(), identity.mnc.orUnknown(), identity.tac.orUnknown(),
                    identity.ci.orUnknown().toLong(), identity.pci.orUnknown(), operator)
                identity is CellIdentityCdma -> RoCellLocation(TelephonyManager.NETWORK_TYPE_CDMA,
                    operator.mcc, identity.systemId.orUnknown(), identity.networkId.orUnknown(),
                    identity.basestationId.orUnknown().toLong(), -1, operator)
                sdk >= Build.VERSION_CODES.Q && identity is CellIdentityNr -> RoCellLocation(TelephonyManager.NETWORK_TYPE_NR,
                    identity.mccString.toCode(), identity.mncString.toCode(), identity.tac.orUnknown(),
                    if (identity.nci == Long.MAX_VALUE) -1 else identity.nci, identity.pci.orUnknown(), operator)
                sdk >= Build.VERSION_CODES.P && identity is CellIdentityTdscdma -> RoCellLocation(TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    identity.mccString.toCode(), identity.mncString.toCode(), identity.lac.orUnknown(),
                    identity.cid.orUnknown().toLong(), identity.cpid.orUnknown(), operator)
                else -> RoCellLocation(device = operator)
            }
        }

        /**
         * The cell of a legacy [CellLocation] (GSM/UMTS/LTE or CDMA); MCC and MNC come from
         * [operator] and the radio technology from the device's current network type.
         */
        @JvmStatic
        fun fromCellLocation(location: CellLocation?, operator: OperatorInfo): RoCellLocation =
            fromCellLocation(location, operator, RoamingState.UNKNOWN)

        /** As above, for the network operator of the default subscription, with its data roaming setting. */
        @JvmStatic
        fun fromCellLocation(location: CellLocation?, roamingState: RoamingState): RoCellLocation =
            fromCellLocation(location, DeviceApi.getDeviceInfo(), roamingState)

        private fun fromCellLocation(location: CellLocation?, operator: OperatorInfo, roamingState: RoamingState): RoCellLocation =
            when (location) {
                is GsmCellLocation -> RoCellLocation(DeviceApi.getNetworkType().radioCode, operator.mcc, operator.mnc,
                    location.lac, location.cid.toLong(), location.psc, operator, roamingState)
                is CdmaCellLocation -> RoCellLocation(TelephonyManager.NETWORK_TYPE_CDMA, operator.mcc, location.systemId,
                    location.networkId, location.baseStationId.toLong(), -1, operator, roamingState)
                else -> RoCellLocation(device = operator, roamingState = roamingState)
            }

        /** The platform marks unknown values with Integer.MAX_VALUE (CellInfo.UNAVAILABLE). */
        private fun Int.orUnknown(): Int = if (this == Int.MAX_VALUE) -1 else this

        private fun String?.toCode(): Int = this?.toIntOrNull() ?: -1
    }
}

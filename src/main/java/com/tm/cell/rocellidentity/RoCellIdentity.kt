package com.tm.cell.rocellidentity

import android.os.Build
import android.telephony.CellIdentity
import android.telephony.CellInfo
import androidx.annotation.RequiresApi
import com.tm.android.NetworkType
import com.tm.apis.DeviceApi
import com.tm.cell.RoCellLocation
import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/**
 * The identity of a cell as the SDK compares and reports it: radio technology, MCC, MNC, area
 * code, cell id and physical cell id, -1 where unknown. Two identities are equal when all of these
 * are equal.
 */
data class RoCellIdentity(
    private val networkType: Int,
    private val mcc: Int,
    private val mnc: Int,
    private val areaCode: Int,
    private val cellId: Long,
    private val physicalCellId: Int
) : Reportable {

    fun getMcc(): Int = mcc

    fun getMnc(): Int = mnc

    fun getNetworkTypeInfo(): NetworkType = NetworkType(networkType)

    override fun writeTo(message: MessageBuilder) {
        message.put("nt", networkType)
            .put("mcc", mcc)
            .put("mnc", mnc)
            .put("ac", areaCode)
            .put("cid", cellId)
            .put("pci", physicalCellId)
    }

    companion object {

        /** The identity with every value unknown. */
        @JvmStatic
        fun defaultIdentity(): RoCellIdentity = buildFromCellLocation(RoCellLocation())

        @JvmStatic
        fun buildFromCellInfo(cellInfo: CellInfo): RoCellIdentity =
            buildFromCellLocation(RoCellLocation.buildFromCellInfo(cellInfo))

        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.P)
        fun buildFromCellIdentity(cellIdentity: CellIdentity?): RoCellIdentity =
            if (cellIdentity == null) defaultIdentity()
            else buildFromCellLocation(RoCellLocation.fromCellIdentity(cellIdentity, DeviceApi.getDeviceInfo()))

        @JvmStatic
        fun buildFromCellLocation(location: RoCellLocation): RoCellIdentity =
            RoCellIdentity(location.networkType, location.mcc, location.mnc, location.areaCode,
                location.cellId, location.physicalCellId)
    }
}

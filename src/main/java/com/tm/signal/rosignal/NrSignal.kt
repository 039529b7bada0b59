/*
 * Holds a 5G NR signal reading built either from a per-cell CellSignalStrengthNr or from an
 * aggregate SignalStrength. The per-cell constructor copies every reading. The SignalStrength
 * constructor fills only dbm, taking it from gsmSignalStrength. Both getSignalLevel and
 * isUnavailable use dbm, where 99 means unset. buildMessage writes every reading without
 * conditions, so unset values appear as their defaults (99 or 0). csiCqiTableIndex is written only
 * when it is 0 or more.
 */
package com.tm.signal.rosignal

import android.annotation.TargetApi
import android.os.Build
import android.telephony.CellSignalStrengthNr
import android.telephony.SignalStrength
import com.tm.android.NetworkType
import com.tm.apis.DeviceApi
import com.tm.message.MessageBuilder
import com.tm.util.getIfMinSdk

@TargetApi(Build.VERSION_CODES.Q)
class NrSignal : SignalInfo {

    private var asuLevel = 99
    private var dbm = 99
    private var csiRsrp = 0
    private var csiRsrq = 0
    private var csiSinr = 0
    private var ssRsrp = 0
    private var ssRsrq = 0
    private var ssSinr = 0
    private var level = 0
    private var csiCqiTableIndex = -1

    /**
     * Returns dbm rather than the level field, so callers get 99 when no reading was taken.
     */
    override fun getSignalLevel(): Int =
        dbm

    constructor(cellSigNr: CellSignalStrengthNr?) : this(
        DeviceApi.getNetworkType(), cellSigNr?.toString() ?: ""
    ) {
        cellSigNr?.let {
            asuLevel = it.asuLevel
            dbm = it.dbm
            csiRsrp = it.csiRsrp
            csiRsrq = it.csiRsrq
            csiSinr = it.csiSinr
            ssRsrp = it.ssRsrp
            ssRsrq = it.ssRsrq
            ssSinr = it.ssSinr
            level = it.level
            // Stays -1 below Android S, which keeps "csiCqiTableIdx" out of the message.
            csiCqiTableIndex = getIfMinSdk(Build.VERSION_CODES.S, -1) {
                it.csiCqiTableIndex
            }
        }
    }

    constructor(sig: SignalStrength?, networkTypeRO: NetworkType) : this(
        networkTypeRO,
        sig?.toString() ?: ""
    ) {
        sig?.let {
            // Only dbm is set here; asu stays 99 and the other readings stay 0 in the built
            // message.
            dbm = it.gsmSignalStrength
        }
    }

    constructor(networkType: NetworkType, description: String) : super(networkType, description)

    override fun isUnavailable(): Boolean {
        return dbm == 99
    }

    override fun buildMessage(): MessageBuilder {
        return super.buildMessage().apply {
            put(SignalInfo.SignalType.NR.code, this@NrSignal.toString())
            putInt("asu", asuLevel)
            putInt("dbm", dbm)
            putInt("csiRsrp", csiRsrp)
            putInt("csiRsrq", csiRsrq)
            putInt("csiSinr", csiSinr)
            putInt("ssRsrp", ssRsrp)
            putInt("ssRsrq", ssRsrq)
            putInt("ssSinr", ssSinr)
            putInt("level", level)
            if (csiCqiTableIndex > -1) {
                putInt("csiCqiTableIdx", csiCqiTableIndex)
            }
        }
    }
}

/*
 * Holds an LTE signal reading built either from a per-cell CellSignalStrengthLte or from an
 * aggregate SignalStrength. Both paths delegate to the base constructor with a network type and
 * the source object's text, using "" when the source is null. A level of 99 means no reading, so
 * isUnavailable is true when the source was null. buildMessage adds the LTE text, plus timing
 * advance and CQI table index only when they were set.
 */
package com.tm.signal.rosignal

import android.os.Build
import android.telephony.CellSignalStrengthLte
import android.telephony.SignalStrength
import com.tm.android.NetworkType
import com.tm.apis.DeviceApi
import com.tm.message.MessageBuilder
import com.tm.signal.SignalLevels
import com.tm.util.getIfMinSdk

public class LteSignal : SignalInfo {
    /**
     * 99 marks "no reading"; -1 in the two fields below marks "not set" and keeps them out of the
     * message.
     */
    private var level = 99
    private var timingAdvance = -1
    private var cqiTableIndex = -1

    override fun getSignalLevel(): Int =
        level

    constructor(cellSigLte: CellSignalStrengthLte?) : this(
        DeviceApi.getNetworkType(), cellSigLte?.toString() ?: ""
    ) {
        cellSigLte?.let {
            level = SignalLevels.fromLteCell(it)
            timingAdvance = it.timingAdvance
            // Below Android S the fallback -1 is kept, so "cqiTableIdx" is not written.
            cqiTableIndex = getIfMinSdk(Build.VERSION_CODES.S, -1) {
                it.cqiTableIndex
            }
        }
    }


    constructor(sig: SignalStrength?, networkTypeRO: NetworkType) : this(
        networkTypeRO,
        sig?.toString() ?: ""
    ) {
        sig?.let {
            // This path fills only the level, so "ta" and "cqiTableIdx" are never written for it.
            level = SignalLevels.fromSignalStrength(it)
        }

    }

    constructor(networkType: NetworkType, description: String) : super(
        networkType,
        description
    )

    override fun isUnavailable(): Boolean = level == 99

    override fun buildMessage(): MessageBuilder {
        return super.buildMessage().apply {
            put(SignalInfo.SignalType.LTE.code, this@LteSignal.toString())
            if (timingAdvance > -1) {
                putInt("ta", timingAdvance)
            }
            if (cqiTableIndex > -1) {
                putInt("cqiTableIdx", cqiTableIndex)
            }
        }
    }
}

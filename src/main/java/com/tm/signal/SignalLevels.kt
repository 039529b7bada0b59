package com.tm.signal

import android.os.Build
import android.telephony.CellSignalStrengthLte
import android.telephony.SignalStrength
import com.lanberio.runtime.RuntimeContext

/**
 * The LTE signal level as the SDK reports it: the RSSI in ASU (0..31, dBm = 2 * ASU - 113), 99 when
 * unknown.
 */
object SignalLevels {

    private const val UNKNOWN = 99
    private val SS = Regex("ss=(-?\\d+)")

    @JvmStatic
    fun fromLteCell(cell: CellSignalStrengthLte): Int =
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.Q) {
            val rssi = cell.rssi
            if (rssi == Int.MAX_VALUE) UNKNOWN else ((rssi + 113) / 2).coerceIn(0, 31)
        } else {
            // Before API 29 the value is only written in the description ("ss=").
            SS.find(cell.toString())?.groupValues?.get(1)?.toIntOrNull()?.takeIf { it in 0..31 } ?: UNKNOWN
        }

    @JvmStatic
    fun fromSignalStrength(signalStrength: SignalStrength): Int =
        if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.Q) {
            signalStrength.getCellSignalStrengths(CellSignalStrengthLte::class.java).firstOrNull()
                ?.let { fromLteCell(it) } ?: UNKNOWN
        } else {
            // Before API 29 the description is "SignalStrength: " followed by the values, the
            // eighth of which is the LTE signal strength.
            signalStrength.toString().substringAfter(':').trim().split(' ').getOrNull(7)
                ?.toIntOrNull()?.takeIf { it in 0..31 } ?: UNKNOWN
        }
}

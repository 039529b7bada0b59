package lib.netperform.sdk.util

import android.os.Build
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.SignalStrength

/** Readings of a [SignalStrength] for a speed test result; Int.MAX_VALUE when there is none. */
object SignalUtils {

    /** The strength in dBm of the first reported cell. */
    @JvmStatic
    fun getSignalStrength(signalStrength: SignalStrength): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return Int.MAX_VALUE
        return signalStrength.cellSignalStrengths.firstOrNull()?.dbm ?: Int.MAX_VALUE
    }

    /** The signal-to-noise ratio in dB of the first LTE (RSSNR) or 5G (SS-SINR) cell. */
    @JvmStatic
    fun getSignalSnr(signalStrength: SignalStrength): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return Int.MAX_VALUE
        for (cell in signalStrength.cellSignalStrengths) {
            when (cell) {
                is CellSignalStrengthLte -> return cell.rssnr
                is CellSignalStrengthNr -> return cell.ssSinr
            }
        }
        return Int.MAX_VALUE
    }
}

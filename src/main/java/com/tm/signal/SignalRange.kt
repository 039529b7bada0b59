package com.tm.signal

/**
 * Recovers a signal level in dBm from a platform signal description when the platform's own value
 * is out of range.
 */
object SignalRange {

    private val RSSI = Regex("rssi=(-?\\d+)")

    /** The marker the signal classes use for "no reading". */
    private const val UNAVAILABLE = 99

    /**
     * The first RSSI written in [description] (as CellSignalStrengthGsm and ...Wcdma write it,
     * e.g. "rssi=-75") that the platform marks as known, limited to [min]..[max] dBm; 99 when
     * the description holds none.
     */
    @JvmStatic
    fun clamp(description: String?, max: Int, min: Int): Int {
        if (description == null) return UNAVAILABLE
        val value = RSSI.findAll(description)
            .mapNotNull { it.groupValues[1].toIntOrNull() }
            .firstOrNull { it != Int.MAX_VALUE && it < 0 }
            ?: return UNAVAILABLE
        return value.coerceIn(min, max)
    }
}

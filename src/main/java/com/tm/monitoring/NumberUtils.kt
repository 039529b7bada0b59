package com.tm.monitoring

/** Number helpers of the traffic shares. */
object NumberUtils {

    /** [value] rounded half up to two decimal places, e.g. 33.3333 to 33.33. */
    @JvmStatic
    fun round(value: Double): Double = Math.round(value * 100.0) / 100.0
}

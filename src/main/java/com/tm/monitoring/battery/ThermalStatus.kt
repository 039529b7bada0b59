/*
 * Orders thermal levels by code, from NONE (0) up to SHUTDOWN (6), with UNKNOWN at -1 below them
 * all. The comparisons use the code, so UNKNOWN.isBelow(NONE) is true. fromCode scans every value
 * and returns UNKNOWN for codes such as 7.
 */
package com.tm.monitoring.battery

import android.annotation.TargetApi
import android.os.Build

@TargetApi(Build.VERSION_CODES.Q)
enum class ThermalStatus(val code: Int) {
    UNKNOWN(-1),
    NONE(0),
    LIGHT(1),
    MODERATE(2),
    SEVERE(3),
    CRITICAL(4),
    EMERGENCY(5),
    SHUTDOWN(6);

    fun isAtLeast(threshold: ThermalStatus) = this.code >= threshold.code

    fun isBelow(threshold: ThermalStatus) = this.code < threshold.code

    companion object {
        @JvmStatic
        fun fromCode(code: Int) = ThermalStatus.values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}

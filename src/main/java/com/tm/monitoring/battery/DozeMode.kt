/*
 * Maps an integer doze state to an enum value. fromValue turns every value other than 1 or 2,
 * including 0 and 3, into UNKNOWN.
 */
package com.tm.monitoring.battery

enum class DozeMode(val state: Int) {
    UNKNOWN(0),
    INACTIVE(1),
    ACTIVE(2);

    companion object {
        @JvmStatic
        fun fromValue(x: Int): DozeMode =
                when (x) {
                    1 -> INACTIVE
                    2 -> ACTIVE
                    else -> UNKNOWN
                }
    }
}

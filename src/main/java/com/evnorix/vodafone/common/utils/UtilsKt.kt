/*
 * Formats a Double with a fixed number of decimals in the default locale, e.g. 3.14159 gives
 * "3.14".
 */
@file:JvmName("UtilsKt")

package com.evnorix.vodafone.common.utils

fun Double.round(decimals: Int = 2): String {
    try {
        return String.format("%.${decimals}f", this)
    } catch (e: NumberFormatException) {
        return this.toString()
    }
}

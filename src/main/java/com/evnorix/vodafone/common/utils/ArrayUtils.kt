/*
 * Converts a nullable string list to an array, giving null for null input.
 */
package com.evnorix.vodafone.common.utils

object ArrayUtils {


    @JvmStatic
    fun toStringArray(list: List<String>?): Array<String>? {
        return list?.toTypedArray()
    }
}

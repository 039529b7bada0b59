/*
 * Holds string helpers for cookie consent markers, email checks and grouping a service number into
 * blocks of three.
 */
package com.evnorix.vodafone.common.utils

import android.util.Patterns

fun String?.cookiesPermitted () : Boolean {
    return this?.contains("funa:i") ?: false
}

fun String?.cookiesNotPermitted () : Boolean {
    return this?.contains("funa:o") ?: false && this?.contains("mktg:o") ?: false
}

/**
 * For example "12345 6789" becomes "123 456 789" and "12345" becomes "123 45".
 */
fun String.formatServiceNumber() = removeSpaces().split(3).joinToString(" ")

fun String.removeSpaces() =  this.replace(" ", "")

fun String?.isEmail() = this?.let{ Patterns.EMAIL_ADDRESS.matcher(it).matches() } ?: false

fun String.split(chunkSize: Int): List<String> {
    val chunks = ArrayList<String>()
    for (i in indices step chunkSize) {
        chunks += drop(i).take(chunkSize)
    }
    return chunks
}

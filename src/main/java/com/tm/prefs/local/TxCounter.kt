package com.tm.prefs.local

/** Counts of transmissions: all attempted, succeeded, failed and dropped. */
class TxCounter(
    private val number: Int,
    private val success: Int,
    private val failed: Int,
    private val dropped: Int,
) {
    fun number(): Int = number
    fun success(): Int = success
    fun failed(): Int = failed
    fun dropped(): Int = dropped
}

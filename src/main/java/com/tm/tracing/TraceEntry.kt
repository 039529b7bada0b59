package com.tm.tracing

import com.tm.android.network.NetworkClass

/** Bytes moved at [timestamp] (ms) over a network of class [networkClass]. */
class TraceEntry(val timestamp: Long, val bytes: Long, private val networkClass: NetworkClass) {
    fun networkClass(): NetworkClass = networkClass
}

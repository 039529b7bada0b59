package com.tm.util.logging

import android.util.Log

/** Trace of the SDK's public API calls: which call ran, when, and how long it took. */
object TraceLog {

    private const val TAG = "IxneBex.Trace"

    /** The trace's clock: wall-clock milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** A call at [ts]. */
    @JvmStatic
    fun log(className: String, method: String, ts: Long) {
        Log.d(TAG, "$className.$method at $ts")
    }

    /** A call at [ts] with a note, e.g. why it failed. */
    @JvmStatic
    fun log(className: String, method: String, note: String, ts: Long) {
        Log.d(TAG, "$className.$method at $ts: $note")
    }

    /** A call that ran from [start] to [end]. */
    @JvmStatic
    fun log(className: String, method: String, start: Long, end: Long) {
        Log.d(TAG, "$className.$method at $start took ${end - start} ms")
    }
}

package com.tm.util

import android.util.Log

/** The SDK's message log: lines are kept by [Sink] and written to logcat by [flush]. */
object Logger {

    private const val TAG = "IxneBex"

    object Sink {
        enum class Level(val priority: Int) { DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

        internal val pending = mutableListOf<Pair<Level, String>>()

        @JvmStatic
        fun log(level: Level, message: String) {
            synchronized(pending) { pending.add(level to message) }
        }
    }

    /** Writes the kept lines to logcat in their order and forgets them. */
    @JvmStatic
    fun flush() {
        val lines = synchronized(Sink.pending) { Sink.pending.toList().also { Sink.pending.clear() } }
        lines.forEach { (level, message) -> Log.println(level.priority, TAG, message) }
    }
}

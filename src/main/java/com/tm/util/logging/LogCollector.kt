package com.tm.util.logging

import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.tm.transmission.Sanitizer

/**
 * Log lines kept for the server: when the configuration allows log upload ("logServer"), the next
 * report carries them in a `log{...}` block, and they are forgotten once appended.
 */
class LogCollector private constructor() {

    private val lines = ArrayList<String>()

    fun add(line: String) {
        synchronized(lines) {
            if (lines.size >= MAX_LINES) lines.removeAt(0)
            lines.add(line)
        }
    }

    fun appendTo(sb: StringBuilder) {
        val taken = synchronized(lines) { ArrayList(lines).also { lines.clear() } }
        if (taken.isEmpty() || Monitor.getPermissionSettings()?.logServer != true) return
        sb.append(MessageBuilder().putList("log", "e", taken.map { Sanitizer.sanitize(it) }))
    }

    companion object {
        private const val MAX_LINES = 200
        private val instance = LogCollector()

        @JvmStatic
        fun getInstance(): LogCollector = instance
    }
}

package com.tm.monitoring

import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.transmission.Sanitizer

/**
 * The latest exceptions the SDK caught, sent with the next report as `err{e{ts#text}...}` and
 * forgotten once appended.
 */
class ErrorCollector {

    private val errors = ArrayList<String>()

    fun add(exception: Exception) {
        val entry = TimeSource.now().toString() + "#" + Sanitizer.sanitize(exception.toString())
        synchronized(errors) {
            if (errors.size >= MAX_ERRORS) errors.removeAt(0)
            errors.add(entry)
        }
    }

    fun appendTo(sb: StringBuilder) {
        val taken = synchronized(errors) { ArrayList(errors).also { errors.clear() } }
        if (taken.isNotEmpty()) sb.append(MessageBuilder().putList("err", "e", taken))
    }

    companion object {
        private const val MAX_ERRORS = 20
    }
}

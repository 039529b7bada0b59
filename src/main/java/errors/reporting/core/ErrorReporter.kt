package errors.reporting.core

import com.tm.monitoring.Monitor

/** Sends a caught exception to the SDK's error report (the monitor's error log). */
object ErrorReporter {
    @JvmStatic
    fun logException(e: Exception) {
        Monitor.logException(e)
    }
}

package com.tm.monitoring

/**
 * Records an uncaught throwable in the SDK's error log, then hands it on to the handler that was
 * installed before, so the app's own crash handling still runs.
 */
class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Monitor.logThrowable(throwable)
        } finally {
            previous?.uncaughtException(thread, throwable)
        }
    }
}

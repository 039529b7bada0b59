package lib.mcare.core.ui.common.crash

import android.util.Log

/**
 * The process-wide handler of uncaught exceptions: logs the crash with its thread, then hands it to
 * the handler that was installed before (the platform's, which ends the process).
 */
class AppUncaughtExceptionHandler(
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(TAG, "Uncaught exception in thread ${thread.name}", throwable)
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        private const val TAG = "AppCrash"
    }
}

package com.tm.apis

import android.app.PendingIntent
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import com.lanberio.runtime.RuntimeContext

/** The SDK's clocks, and alarms relative to now. */
object TimeSource {

    /** Wall-clock time in milliseconds. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Wall-clock time in whole seconds. */
    @JvmStatic
    fun timestampSeconds(): Long = now() / 1000L

    /** Milliseconds since boot, including deep sleep. */
    @JvmStatic
    fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    /** True when the app is a debuggable build. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** Fires [pendingIntent] once, [delayMs] from now. */
    @JvmStatic
    fun setAlarm(pendingIntent: PendingIntent, delayMs: Long) {
        RuntimeContext.getDisplayProvider().setAlarm(pendingIntent, elapsedRealtime() + delayMs)
    }
}

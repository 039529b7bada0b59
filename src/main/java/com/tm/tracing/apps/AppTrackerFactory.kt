/*
 * Picks an AppTracker by SDK level: from N upward an AppTrackerApi24 over the Monitor database,
 * otherwise a LegacyAppTracker; each call returns a new instance.
 */
package com.tm.tracing.apps

import android.os.Build
import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext

object AppTrackerFactory {
    @JvmStatic
    fun getTracker(): AppTracker {
        return if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.N) {
                AppTrackerApi24(Monitor.getDatabase())
            } else {
                LegacyAppTracker()
            }
    }
}

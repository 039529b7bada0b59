package com.tm.monitoring

import com.tm.util.DataHelper

/** Switches the app usage tracking of a monitoring session (which may be null) on or off. */
class UsageTracker(private val session: MonitorCoordinator?, private val dataHelper: DataHelper?) {

    /** Off stops the session's app tracker; on restores it from the monitor's store. */
    fun setEnabled(enabled: Boolean) {
        val tracker = session?.appTracker ?: return
        if (enabled) {
            dataHelper?.let { tracker.restore(it) }
        } else {
            tracker.stop()
        }
    }
}

package com.tm.tracing.apps

import com.tm.util.DataHelper

/**
 * The app tracker from Android 7 (N) on: counts like [LegacyAppTracker] and restores from the
 * monitor's [DataHelper] when the session starts.
 */
class AppTrackerApi24(private val dataHelper: DataHelper?) : LegacyAppTracker() {
    init {
        dataHelper?.let { restore(it) }
    }
}

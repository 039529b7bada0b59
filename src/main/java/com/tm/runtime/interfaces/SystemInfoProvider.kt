package com.tm.runtime.interfaces

import android.app.ActivityManager

/** Access to the activity manager. */
interface SystemInfoProvider {
    val activityManager: ActivityManager
}

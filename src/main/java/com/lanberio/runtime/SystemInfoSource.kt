package com.lanberio.runtime

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import com.tm.runtime.interfaces.SystemInfoProvider

@SuppressLint("SystemServiceDetected")
class SystemInfoSource(private val context: Context) : SystemInfoProvider {
    override val activityManager: ActivityManager
        get() = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}

/*
 * Holds a snapshot of an installed app's SDK levels, uid, label and package name, built from an
 * ApplicationInfo by the companion factory.
 */
package com.tm.tracing.packages

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.os.Build
import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext
import com.tm.util.getIfMinSdk

class AppPackageInfo(
    val minSdkVersion: Int = 0,
    val targetSdkVersion: Int = 0,
    val compileSdkVersion: Int = 0,
    val uid: Int = 0,
    val applicationLabel: String = "",
    val packageName: String= ""
) {

    companion object {
        /**
         * minSdkVersion and compileSdkVersion are read through getIfMinSdk with fallbacks -1 and
         * 0, so a missing minSdkVersion shows as -1, unlike the constructor default of 0.
         */
        @SuppressLint("NewApi")
        fun fromApplicationInfo(applicationInfo: ApplicationInfo) : AppPackageInfo {
            val minSdkVersion = getIfMinSdk(Build.VERSION_CODES.N, -1) {
                applicationInfo.minSdkVersion
            }
            val targetSdkVersion = applicationInfo.targetSdkVersion
            val compileSdkVersion = getIfMinSdk(Build.VERSION_CODES.S, 0) {
                applicationInfo.compileSdkVersion.toInt()
            }
            return AppPackageInfo(
                minSdkVersion = minSdkVersion,
                targetSdkVersion = targetSdkVersion,
                compileSdkVersion = compileSdkVersion,
                uid = applicationInfo.uid,
                applicationLabel = applicationInfo.readLabel(),
                packageName = applicationInfo.packageName
            )
        }
    }

}

/**
 * Any exception from the label lookup is logged through Monitor and becomes an empty label, so
 * building an AppPackageInfo does not fail because of it.
 */
private fun ApplicationInfo.readLabel(): String {
    return try {
        RuntimeContext.buildProvider().getAppLabel(this)
    }
  catch (exception: Exception) {
      Monitor.logException(exception)
      ""
    }
}

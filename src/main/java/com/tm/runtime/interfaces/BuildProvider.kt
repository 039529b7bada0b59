package com.tm.runtime.interfaces

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.tm.tracing.packages.AppPackageInfo
import com.tm.tracing.packages.PackageRecord

/** Access to the package manager. */
interface BuildProvider {
    fun getPackageInfo(packageName: String, flags: Int): PackageRecord
    fun getPackagesForUid(uid: Int): Array<String>
    fun getApplicationInfo(packageName: String, flags: Int): AppPackageInfo
    fun getAppLabel(applicationInfo: ApplicationInfo): String
    fun getNameForUid(uid: Int): String
    fun getInstalledPackages(flags: Int): List<PackageInfo>
    fun getPackageInfoByName(packageName: String): PackageRecord
}

package com.tm.tracing.packages

import android.content.pm.PackageManager
import com.lanberio.runtime.RuntimeContext

/** The installed packages with their services and requested permissions, as of the last [refresh]. */
class PackageTracker {
    @Volatile
    private var packages: List<PackageRecord> = emptyList()

    fun refresh() {
        packages = RuntimeContext.buildProvider()
            .getInstalledPackages(PackageManager.GET_SERVICES or PackageManager.GET_PERMISSIONS)
            .map { PackageRecord.fromPackageInfo(it) }
    }

    fun getPackages(): List<PackageRecord> = packages
}

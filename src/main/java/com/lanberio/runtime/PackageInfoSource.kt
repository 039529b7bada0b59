/*
 * Wraps the Android PackageManager behind the BuildProvider interface. Each public lookup checks
 * Build.VERSION.SDK_INT and picks a private helper: the flag-object overloads on API 33 (TIRAMISU)
 * and later, the int-flag overloads before that. Single-package lookups turn a
 * NameNotFoundException into a default record instead of throwing. Names for system uids come from
 * UidUtils rather than the package manager. The installed-package list is returned only when the
 * permission handler's canQueryInstalledPackages check passes.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.MainThread
import androidx.annotation.RequiresApi
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.BuildProvider
import com.tm.tracing.packages.AppPackageInfo
import com.tm.tracing.packages.PackageRecord
import com.tm.util.UidUtils

class PackageInfoSource(private val context: Context) : BuildProvider {
    /**
     * Resolved on first use, so constructing this object does not touch the context's package
     * manager.
     */
    private val packageManager by lazy { context.packageManager }

    @SuppressLint("PackageManagerDetected")
    @Suppress("DEPRECATION")
    private fun queryInstalledPackages(flags: Int): List<PackageInfo> =
        packageManager?.getInstalledPackages(flags) ?: emptyList()

    /**
     * Used below API 33. A missing package yields a default PackageRecord(), so callers never get
     * null or an exception for an unknown name.
     */
    @Suppress("DEPRECATION")
    private fun queryPackageInfoLegacy(packageName: String, flags: Int): PackageRecord =
        try {
            packageManager?.getPackageInfo(packageName, flags)?.let(PackageRecord::fromPackageInfo)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        } ?: PackageRecord()

    /**
     * Same result rules as the legacy query, but the int flags are wrapped in PackageInfoFlags as
     * the API 33 overload requires.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun queryPackageInfoApi33(packageName: String, flags: Int): PackageRecord =
        try {
            packageManager?.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
                ?.let(PackageRecord::fromPackageInfo)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        } ?: PackageRecord()

    override fun getPackageInfo(packageName: String, flags: Int): PackageRecord =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            queryPackageInfoApi33(packageName, flags)
        } else {
            queryPackageInfoLegacy(packageName, flags)
        }

    /**
     * Returns an empty array, not null, when the package manager knows no packages for the uid.
     */
    override fun getPackagesForUid(uid: Int): Array<String> = packageManager?.getPackagesForUid(uid) ?: emptyArray()

    /**
     * Pre-API-33 application lookup. As with the package queries, an unknown package maps to a
     * default AppPackageInfo().
     */
    private fun queryApplicationInfo(packageName: String, flags: Int): AppPackageInfo =
        try {
            packageManager?.getApplicationInfo(packageName, flags)?.let(AppPackageInfo::fromApplicationInfo)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        } ?: AppPackageInfo()

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun queryApplicationInfoApi33(packageName: String, flags: Int): AppPackageInfo =
        try {
            packageManager?.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
                ?.let(AppPackageInfo::fromApplicationInfo)
        } catch (_: PackageManager.NameNotFoundException) {
            null
        } ?: AppPackageInfo()

    override fun getApplicationInfo(packageName: String, flags: Int): AppPackageInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            queryApplicationInfoApi33(packageName, flags)
        } else {
            queryApplicationInfo(packageName, flags)
        }

    /**
     * When UidUtils reports a system uid, the name comes from UidUtils without asking the package
     * manager. Other apps get their label as a string, or an empty string if none is returned.
     */
    override fun getAppLabel(applicationInfo: ApplicationInfo): String =
        if (UidUtils.isSystemUid(applicationInfo.uid)) {
            UidUtils.getNameForSystemUid(applicationInfo.uid)
        } else {
            packageManager?.getApplicationLabel(applicationInfo)?.toString().orEmpty()
        }

    override fun getNameForUid(uid: Int): String =
        if (UidUtils.isSystemUid(uid)) {
            UidUtils.getNameForSystemUid(uid)
        } else {
            packageManager?.getNameForUid(uid).orEmpty()
        }

    /**
     * Returns an empty list without querying when the permission handler reports that installed
     * packages cannot be queried. The annotation marks this for main-thread callers.
     */
    @MainThread
    override fun getInstalledPackages(flags: Int): List<PackageInfo> {
        if (!Monitor.getPermissionHandler().canQueryInstalledPackages()) {
            return emptyList()
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            queryInstalledPackagesApi33(flags)
        } else {
            queryInstalledPackages(flags)
        }
    }

    @SuppressLint("PackageManagerDetected")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun queryInstalledPackagesApi33(flags: Int): List<PackageInfo> =
        packageManager?.getInstalledPackages(PackageManager.PackageInfoFlags.of(flags.toLong())) ?: emptyList()

    /**
     * Shortcut for getPackageInfo with GET_META_DATA, so the record is built from info that
     * includes manifest meta-data.
     */
    override fun getPackageInfoByName(packageName: String): PackageRecord = getPackageInfo(packageName, PackageManager.GET_META_DATA)
}

/*
 * Copies an Android PackageInfo into a read-only record, replacing null strings and arrays with
 * empty values.
 */
package com.tm.tracing.packages

import android.content.pm.PackageInfo

class PackageRecord(
    val uid: Int = 0,
    val versionCode: Int = 0,
    val packageName: String = "",
    val versionName: String = "",
    val sharedUserId: String = "",
    val serviceInfos: List<ServiceRecord> = emptyList(),
    val requestedPermissions: List<String> = emptyList()
) {

    companion object {
        /**
         * JvmStatic lets Java callers use PackageRecord.fromPackageInfo without going through
         * Companion.
         */
        @JvmStatic
        fun fromPackageInfo(pi: PackageInfo) =
            PackageRecord(
                uid = pi.applicationInfo.uid,
                versionCode = pi.versionCode,
                packageName = pi.packageName ?: "",
                versionName = pi.versionName ?: "",
                sharedUserId = pi.sharedUserId ?: "",
                serviceInfos = parseServices(pi),
                requestedPermissions = toPermissionList(pi.requestedPermissions)
            )

        /**
         * Each ServiceInfo maps to one ServiceRecord; a null services array yields an empty list.
         */
        fun parseServices(pi: PackageInfo) =
            (pi.services?.mapNotNull { service->
                ServiceRecord.fromServiceInfo(service)
            }) ?: emptyList()

        private fun toPermissionList(requestedPermissions: Array<String>?) =
            requestedPermissions?.toList() ?: emptyList()
    }

}

/*
 * Wraps a ServiceInfo's permission and name, substituting empty strings where the platform gives
 * null.
 */
package com.tm.tracing.packages

import android.content.pm.ServiceInfo

class ServiceRecord(
    val permission: String,
    val name: String
) {

    companion object {
        fun fromServiceInfo(serviceInfo: ServiceInfo): ServiceRecord {
            return ServiceRecord(
                permission = serviceInfo.permission ?: "",
                name = serviceInfo.name ?: ""
            )
        }
    }

}

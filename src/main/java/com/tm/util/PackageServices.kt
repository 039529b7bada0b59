/*
 * Checks whether the app's own package declares the service classes held in Services, by reading
 * its package info with services included and matching class names. On Lollipop and later the job
 * service must also be declared. A failed package lookup is logged and reported as false.
 */
package com.tm.util

import android.app.Service
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext
import com.lanberio.runtime.Services
import com.tm.tracing.packages.PackageRecord

object PackageServices {
    @JvmStatic
    fun isServiceDeclared(context: Context): Boolean {
        val packageName = context.packageName
        val buildProvider = RuntimeContext.buildProvider()
        val record = try {
            buildProvider.getPackageInfo(packageName, PackageManager.GET_SERVICES)
        } catch (e: Exception) {
            Monitor.logException(e)
            return false
        }

        val serviceDeclared = declaresService(record, Services.service)
        return if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
            serviceDeclared && declaresService(record, Services.jobService)
        } else {
            serviceDeclared
        }
    }

    private fun declaresService(info: PackageRecord, serviceClass: Class<out Service>): Boolean {
        val serviceName = serviceClass.name
        // Matching is by fully qualified class name against each declared service entry.
        return info.serviceInfos.any { it.name == serviceName }
    }
}

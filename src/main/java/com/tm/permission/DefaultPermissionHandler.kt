package com.tm.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build

/** [PermissionHandler] reading the grants and the manifest of the app [context] belongs to. */
class DefaultPermissionHandler(context: Context) : PermissionHandler {

    private val appContext = context.applicationContext ?: context

    @Volatile
    private var granted: Set<String> = emptySet()

    init {
        update()
    }

    override fun update() {
        granted = (REQUIRED + OPTIONAL).filter {
            PermissionChecker.hasPermission(appContext, it) == PackageManager.PERMISSION_GRANTED
        }.toSet()
    }

    override fun isGranted(): Boolean = getMissingPermissions().isEmpty()

    override fun isGrantedWhenIdle(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasPhoneStatePermission() &&
            hasLocationPermission() && Manifest.permission.ACCESS_BACKGROUND_LOCATION !in granted

    override fun getMissingPermissions(): List<String> = REQUIRED.filter { it !in granted }

    override fun isManifestDeclared(): Boolean = declared().containsAll(REQUIRED)

    override fun isFullyDeclared(): Boolean = declared().containsAll(REQUIRED + OPTIONAL)

    override fun shouldShowRationale(requested: Boolean): Boolean = requested && !isGranted()

    override fun hasPhoneStatePermission(): Boolean = Manifest.permission.READ_PHONE_STATE in granted

    override fun hasLocationPermission(): Boolean = Manifest.permission.ACCESS_FINE_LOCATION in granted

    override fun hasPremiumPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            PermissionChecker.hasPermission(appContext, Manifest.permission.READ_BASIC_PHONE_STATE) == PackageManager.PERMISSION_GRANTED

    /** Below API 30 every package is visible; from 30 only with QUERY_ALL_PACKAGES declared. */
    override fun canQueryInstalledPackages(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Manifest.permission.QUERY_ALL_PACKAGES in declared()

    override fun supportsCallbacks(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    override fun isCharging(): Boolean = batteryStatus() == BatteryManager.BATTERY_STATUS_CHARGING

    override fun isDischarging(): Boolean = batteryStatus() == BatteryManager.BATTERY_STATUS_DISCHARGING

    private fun batteryStatus(): Int =
        appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1

    private fun declared(): Set<String> = try {
        appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.toSet() ?: emptySet()
    } catch (e: PackageManager.NameNotFoundException) {
        emptySet()
    }

    companion object {
        /** What the measurements need: the serving cell and its location. */
        private val REQUIRED = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)

        /** Used where granted, never asked for. */
        private val OPTIONAL = listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }
}

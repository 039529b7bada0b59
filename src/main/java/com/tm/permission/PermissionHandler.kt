package com.tm.permission

/** The SDK's view of the app's permissions and of the device state they gate. */
interface PermissionHandler {
    /** Reads the grants again; the checks below answer from the last read. */
    fun update()

    /** All permissions the SDK requires are granted. */
    fun isGranted(): Boolean

    /** Location is granted for use while the app is in use only, not in the background. */
    fun isGrantedWhenIdle(): Boolean

    fun getMissingPermissions(): List<String>

    /** The permissions the SDK requires are declared in the app's manifest. */
    fun isManifestDeclared(): Boolean

    /** Every permission the SDK uses, required or optional, is declared in the manifest. */
    fun isFullyDeclared(): Boolean

    /** Whether to explain the request first: [requested] when a required permission is missing. */
    fun shouldShowRationale(requested: Boolean): Boolean

    fun hasPhoneStatePermission(): Boolean
    fun hasLocationPermission(): Boolean
    fun hasPremiumPermission(): Boolean
    fun canQueryInstalledPackages(): Boolean

    /** Telephony callbacks (API 31 and up) can be registered at once. */
    fun supportsCallbacks(): Boolean

    fun isCharging(): Boolean
    fun isDischarging(): Boolean
}

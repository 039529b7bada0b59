package com.tm.monitoring

import android.content.Context
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.tm.prefs.local.LocalPrefs
import java.util.UUID

/**
 * The host app's version and this installation's identifier (made once and kept in the SDK's
 * preferences).
 */
class DeviceInfo private constructor(
    private val identifier: String,
    private val versionName: String,
    private val versionCode: Int,
) {
    fun getIdentifier(): String = identifier

    fun getVersionName(): String = versionName

    fun getVersionCode(): Int = versionCode

    /** The build of the device's system, as it names itself. */
    fun getBuildName(): String = Build.DISPLAY ?: ""

    companion object {
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"

        @JvmStatic
        fun create(context: Context): DeviceInfo {
            val identifier = LocalPrefs.getString(KEY_DEVICE_ID)
                ?: UUID.randomUUID().toString().also { LocalPrefs.putString(KEY_DEVICE_ID, it) }
            return try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                DeviceInfo(identifier, info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info).toInt())
            } catch (e: Exception) {
                DeviceInfo(identifier, "", 0)
            }
        }
    }
}

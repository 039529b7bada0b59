package mobile.core.app.binding.changelog

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Remembers for which version of the app the change log was shown: it is pending once for every
 * installed version.
 */
class ChangeLogStore(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val installedVersion: Long = PackageInfoCompat.getLongVersionCode(
        context.packageManager.getPackageInfo(context.packageName, 0)
    )

    fun hasPendingChangeLog(): Boolean = prefs.getLong(KEY_SHOWN_VERSION, NONE) != installedVersion

    fun markChangeLogShown() {
        prefs.edit().putLong(KEY_SHOWN_VERSION, installedVersion).apply()
    }

    companion object {
        const val PREFS_NAME = "change_log"
        private const val KEY_SHOWN_VERSION = "shown_version"
        private const val NONE = -1L
    }
}

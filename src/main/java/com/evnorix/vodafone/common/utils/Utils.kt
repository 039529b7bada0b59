/*
 * Stateless device and environment checks plus small UI helpers, gathered in one object. Each
 * function takes what it needs from the caller, mostly a Context or Activity, and queries Android
 * system services, the package manager, app resources or Google Play services. Only
 * setSupportsESim keeps a result, writing the eSIM flag and manager into MCareApplication's shared
 * fields, so those fields reflect eSIM support only after it has run.
 */
package com.evnorix.vodafone.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.telephony.euicc.EuiccManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.R

import java.util.Locale
import java.util.UUID

import app.binding.core.common.ui.message.showMessage
import lib.mcare.core.services.language.LanguageService

object Utils {

    /**
     * Returns a fresh random UUID on each call; nothing here stores it, so repeated calls give
     * different values.
     */
    fun generateDeviceId() = UUID.randomUUID().toString()

    /**
     * True when either the brand or the manufacturer, upper-cased with the default locale, equals
     * HUAWEI.
     */
    fun isHuawei() = Build.BRAND.uppercase(Locale.getDefault()) == "HUAWEI"
            || Build.MANUFACTURER.uppercase(Locale.getDefault()) == "HUAWEI"

    fun cancelNotification(context: Context, notificationId: Int) {
        val nMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nMgr.cancel(notificationId)
    }

    /**
     * reqGlEsVersion packs the major version into the upper 16 bits, so 0x20000 means 2.0 and any
     * 3.x value also passes.
     */
    fun isOpenGLES2Support(ctx: Context) =
        (ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.reqGlEsVersion >= 0x20000

    /* Available space on the internal data partition in bytes, or null on failure */
    fun getInternalAvailableSpace(): Long? {
        return try {
            val stat = StatFs(Environment.getDataDirectory().path)
            stat.restat(Environment.getDataDirectory().path)
            // Both factors are widened before multiplying: for example, 1,000,000 free blocks of
            // 4096 bytes give 4,096,000,000, which is past the Int range.
            stat.availableBlocks.toLong() * stat.blockSize.toLong()
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // A network that is still connecting counts as available, unlike isLteConnected, which
        // needs a completed connection.
        return netInfo != null && netInfo.isConnectedOrConnecting
    }

    fun isPlayServicesInstalled(activity: Activity, errorDialogReqCode: Int): Boolean {
        val instance = GoogleApiAvailability.getInstance()
        val availableResult = instance.isGooglePlayServicesAvailable(activity)

        if (availableResult == ConnectionResult.SUCCESS) {
            return true
        }

        // A user-resolvable error shows the Play Services dialog with errorDialogReqCode so the
        // activity can match its result; false is returned either way.
        if (instance.isUserResolvableError(availableResult)) {
            instance.getErrorDialog(activity, availableResult, errorDialogReqCode)?.show()
        }
        return false
    }

    fun isPlayServicesInstalled(context: Context): Boolean = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** Return -1, 0, or 1 if version1 is <, ==, or > than version2 respectively.
     * A null version is treated as the older one.
     */
    fun compareVersions(version1: String?, version2: String?): Int {
        when {
            version1 == null -> return -1
            version2 == null -> return 1
        }

        // Trailing empty pieces are dropped, so "1.2." splits into 1 and 2.
        val v1 = version1!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val v2 = version2!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // Missing segments count as 0, so 1.2 equals 1.2.0, and segments compare numerically, so
        // 1.10 is newer than 1.9; a non-numeric segment such as 2b makes parseInt throw
        // NumberFormatException.
        for (i in 0 until Math.max(v1.size, v2.size)) {
            val a = if (i < v1.size) Integer.parseInt(v1[i]) else 0
            val b = if (i < v2.size) Integer.parseInt(v2[i]) else 0

            when {
                a < b -> return -1
                a > b -> return 1
            }
        }
        return 0
    }

    fun isAppInstalled(context: Context, applicationId: String) =
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.packageManager.getApplicationInfo(applicationId, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    fun setSupportsESim() {
        // EuiccManager needs API 28; older devices get false and euiccManager is left as it was,
        // while newer ones store the manager, possibly null, and take its isEnabled flag.
        MCareApplication.supportsESim = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val euiccManager = MCareApplication.instance.getSystemService(Context.EUICC_SERVICE) as? EuiccManager
        MCareApplication.euiccManager = euiccManager
        MCareApplication.euiccManager?.isEnabled ?: false
    } else false
    }

    fun readFromAssetsFile(fileName: String, context: Context): String? {
        return try {
            // use closes the reader even if readText fails; a missing asset or read error yields
            // null.
            context.resources.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            null
        }
    }

    fun isTablet(context: Context) = context.resources.getBoolean(R.bool.is_tablet)

    fun hideKeyboard(activity: Activity) {
        val currentFocusedView = activity.window.currentFocus
        // The keyboard is hidden through the focused view's window token, so with no focused view
        // nothing happens.
        if (currentFocusedView != null) {
            val inputMethodManager = ContextCompat.getSystemService(activity, InputMethodManager::class.java)
            inputMethodManager?.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        }
    }

    fun copyToClipboard(valueName: String, copiedValue: String, languageService: LanguageService, context: Context) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText(valueName, copiedValue)
        clipboard?.setPrimaryClip(clip)

        // Only the bill account number label for non-Czech users gets the second message; every
        // other case gets the first, and both take valueName as the format argument.
        val message =
                if (valueName == context.getString(R.string.bill_account_number) && !languageService.isCzech) {
                    context.getString(
                        R.string.invoice_breakdown_copy_bank_was_copied2,
                        valueName
                    )
                } else {
                    context.getString(R.string.invoice_breakdown_copy_bank_was_copied, valueName)
                }
        showMessage(context, message)
    }

    fun hasCamera(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }

    /**
     * True only for a completed connection on a mobile network with LTE subtype; Wi-Fi or 3G give
     * false.
     */
    fun isLteConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null &&
                netInfo.isConnected &&
                netInfo.type == ConnectivityManager.TYPE_MOBILE &&
                netInfo.subtype == TelephonyManager.NETWORK_TYPE_LTE
    }
}

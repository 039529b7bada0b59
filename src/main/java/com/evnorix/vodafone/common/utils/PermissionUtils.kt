/*
 * Wraps Android runtime permission checks. Single checks go through checkPermission, and
 * getPermissionsToGrant filters a list through it. The two checkWith methods either report success
 * at once or start a request whose answer arrives later in the activity's permission result
 * callback under the given request code. Below API 23 both request methods return true without
 * checking.
 */
package com.evnorix.vodafone.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.mobile.core.presentation.common.dialog.DialogFactory
import lib.mcare.core.ui.common.dialog.DialogService
import com.evnorix.vodafone.ui.common.activities.MCareActivity

object PermissionUtils {
    /**
     * An empty array yields true, since "all" over no elements holds.
     */
    fun areAllPermissionsGranted(grantResults: IntArray): Boolean =
        grantResults.all { result -> result == PackageManager.PERMISSION_GRANTED }

    fun checkPermission(context: Context, permission: String): Boolean = try {
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    } catch (e: Exception) {
        false
    }

    fun checkWithRequestAndExplanationPermission(activity: MCareActivity, dialogService: DialogService, requestCode: Int, permission: String, messageResId: Int) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkPermission(activity, permission)) {
            true
        } else {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                // The dialog is shown without waiting, and the system request below is started in
                // the same call.
                dialogService.show(DialogFactory.create(activity, null, messageResId, true, false), activity)
            }
            activity.requestPermissions(arrayOf(permission), requestCode)
            false
        }

    @Suppress("RedundantIf")
    fun checkWithRequestPermission(activity: Activity, reqCode: Int, vararg permissions: String) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            true
        } else {
            val notGrantedPermissions = getPermissionsToGrant(activity, *permissions)
            if (notGrantedPermissions.isEmpty()) {
                // All permissions are already granted
                true
            } else {
                // Only permissions still missing are requested, so the result callback lists just
                // these.
                activity.requestPermissions(notGrantedPermissions.toTypedArray(), reqCode)
                false
            }
        }

    fun getPermissionsToGrant(context: Context, vararg permissions: String): MutableList<String> {
        val notGrantedPermissions = mutableListOf<String>()
        permissions.forEach { permission ->
            if (!checkPermission(context, permission)) {
                notGrantedPermissions.add(permission)
            }
        }
        return notGrantedPermissions
    }
}

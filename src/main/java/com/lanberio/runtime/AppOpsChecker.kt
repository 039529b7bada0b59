/*
 * Answers app-op queries through the system app-ops service, fetched lazily on first check, using
 * the non-throwing check and returning 3 when no manager is held.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import com.tm.runtime.interfaces.AppOpsProvider

@SuppressLint("SystemServiceDetected")
class AppOpsChecker(private val context: Context) : AppOpsProvider {
    private val appOpsManager: AppOpsManager? by lazy {
        context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    }

    override fun checkOp(op: String, uid: Int, packageName: String): Int =
            appOpsManager?.checkOpNoThrow(op, uid, packageName) ?: 3
}

/*
 * Wraps two platform calls. One checks a permission for the running process. The other registers a
 * receiver, passing an exported or not-exported flag on API 33 and later but dropping it on older
 * releases.
 */
package com.tm.permission

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Process
import androidx.annotation.RequiresApi
import com.lanberio.runtime.RuntimeContext

object PermissionChecker {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Int {
        // Returns the platform's granted or denied constant rather than a Boolean, checked against
        // this process's own pid and uid.
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
    }

    /**
     * Only consulted on API 33 and later; older releases register without any visibility flag.
     */
    enum class ReceiverVisibility {
        RECEIVER_EXPORTED, RECEIVER_NOT_EXPORTED
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun registerReceiverApi33(
            context: Context,
            receiver: BroadcastReceiver?,
            filter: IntentFilter,
            visibility: ReceiverVisibility
    ): Intent? {
        val receiverFlag = when (visibility) {
            ReceiverVisibility.RECEIVER_EXPORTED -> Context.RECEIVER_EXPORTED
            ReceiverVisibility.RECEIVER_NOT_EXPORTED -> Context.RECEIVER_NOT_EXPORTED
        }
        return context.registerReceiver(receiver, filter, receiverFlag)
    }

    @JvmStatic
    fun registerReceiver(
            context: Context,
            receiver: BroadcastReceiver?,
            filter: IntentFilter,
            visibility: ReceiverVisibility
    ): Intent? {
        // Both branches return the matching sticky broadcast if there is one, otherwise null; with
        // a null receiver the call only reads that sticky intent.
        return if (RuntimeContext.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            registerReceiverApi33(context, receiver, filter, visibility)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}

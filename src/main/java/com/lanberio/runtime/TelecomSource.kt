/*
 * Holds a TelecomManager, fetched lazily from the context, for the NetworkProvider interface. On
 * releases before LOLLIPOP the lazy value is null.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telecom.TelecomManager
import com.tm.runtime.interfaces.NetworkProvider

@SuppressLint("SystemServiceDetected")
class TelecomSource @TargetApi(Build.VERSION_CODES.LOLLIPOP) constructor(private val context: Context) : NetworkProvider {
    private val telecomManager by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            }

            else -> null
        }
    }
}

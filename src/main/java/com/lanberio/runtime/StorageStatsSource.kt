/*
 * Provides per-uid storage statistics from StorageStatsManager through the SimProvider interface.
 * The manager exists only on Android O and later.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.Build
import com.tm.runtime.interfaces.SimProvider
import java.io.IOException
import java.util.UUID

@SuppressLint("SystemServiceDetected")
class StorageStatsSource(private val context: Context) : SimProvider {
    /**
     * Kept null below O, so the query method needs no version check of its own.
     */
    private val storageStatsManager by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> context.getSystemService(StorageStatsManager::class.java)
            else -> null
        }
    }

    /**
     * Returns null both when the manager is absent (before O) and when the query throws
     * IOException.
     */
    @TargetApi(Build.VERSION_CODES.O)
    override fun queryStatsForUid(storageUuid: UUID, uid: Int): StorageStats? {
        return try {
            storageStatsManager?.queryStatsForUid(storageUuid, uid)
        } catch (e: IOException) {
            null
        }
    }
}

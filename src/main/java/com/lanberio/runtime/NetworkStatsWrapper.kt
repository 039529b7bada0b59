/*
 * Exposes NetworkStatsManager detail and summary queries over a time range. The manager is
 * resolved once on first use, and an empty subscriber ID is turned into null before each query.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.os.Build
import android.os.RemoteException
import com.tm.runtime.interfaces.DisplayManagerInterface

@SuppressLint("SystemServiceDetected")
class NetworkStatsWrapper(private val context: Context) : DisplayManagerInterface {
    /**
     * This is null below API 23, where NetworkStatsManager does not exist, so both queries then
     * return null.
     */
    private val networkStatsManager: NetworkStatsManager? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        } else null
    }

    /**
     * SecurityException and RemoteException from the platform call are declared here, not caught,
     * so callers must handle them.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Throws(SecurityException::class, RemoteException::class)
    override fun queryDetails(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats? =
        networkStatsManager?.queryDetails(networkType, SubscriberFilter.nullIfEmpty(subscriberId), startTime, endTime)

    @TargetApi(Build.VERSION_CODES.M)
    @Throws(RemoteException::class, SecurityException::class)
    override fun querySummary(connectionType: Int, subscriberId: String?, fromTs: Long, toTs: Long): NetworkStats? =
        networkStatsManager?.querySummary(connectionType, SubscriberFilter.nullIfEmpty(subscriberId), fromTs, toTs)

    /**
     * The outer class can call the private nullIfEmpty because Kotlin lets a class use its
     * companion's private members. An empty string becomes null, while null and any non-empty ID
     * pass through unchanged.
     */
    companion object SubscriberFilter {
        private fun nullIfEmpty(subscriberId: String?): String? =
            if (subscriberId?.isEmpty() == true) null else subscriberId
    }
}

/*
 * Turns per-app traffic buckets for one mobile and one Wi-Fi window into a versioned AppUsage
 * message. Callers fill the report through the chaining setters, then call toMessage, which builds
 * one query per network. Each query groups its buckets by UID and writes one app entry for each
 * installed package with traffic, plus three fixed UIDs. Labels come from the platform application
 * info, or are empty when that lookup fails.
 */
package com.tm.tracing.apps

import android.annotation.SuppressLint
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.lanberio.runtime.RuntimeContext
import com.tm.tracing.packages.PackageRecord
import com.tm.util.ErrorLog

@SuppressLint("UseSparseArrays")
class AppUsageReport {

    /**
     * Until the matching setter runs, these stay at zero, null and empty, and toMessage still
     * emits a query for that network.
     */
    private var wifiStart: Long = 0
    private var wifiEnd: Long = 0
    private var mobileStart: Long = 0
    private var mobileEnd: Long = 0
    private var subscriberId: String? = null
    private var wifiUsageDetails: List<NetworkDataUsage.UsageBucket> = emptyList()
    private var mobileUsageDetails: List<NetworkDataUsage.UsageBucket> = emptyList()

    /**
     * Overwrites any earlier mobile values and returns this, so the Wi-Fi setter and toMessage can
     * be chained.
     */
    fun setMobileUsage(
        start: Long,
        end: Long,
        subscriberId: String,
        mobileUsageDetails: List<NetworkDataUsage.UsageBucket>,
    ): AppUsageReport {
        mobileStart = start
        mobileEnd = end
        this.subscriberId = subscriberId
        this.mobileUsageDetails = mobileUsageDetails
        return this
    }

    fun setWifiUsage(
        start: Long,
        end: Long,
        wifiUsageDetails: List<NetworkDataUsage.UsageBucket>,
    ): AppUsageReport {
        wifiStart = start
        wifiEnd = end
        this.wifiUsageDetails = wifiUsageDetails
        return this
    }

    /**
     * The mobile query is put before the Wi-Fi query, both under the same key inside queries.
     */
    fun toMessage(): MessageBuilder {
        return MessageBuilder().put(
            "AppUsage",
            MessageBuilder().put("version", 2)
                .put(
                    "queries",
                    MessageBuilder()
                        .put("query", mobileQuery(mobileStart, mobileEnd, subscriberId, mobileUsageDetails))
                        .put("query", wifiQuery(wifiStart, wifiEnd, wifiUsageDetails))
                )
        )
    }

    private fun mobileQuery(
        start: Long, end: Long, subscriberID: String?,
        usageDetails: List<NetworkDataUsage.UsageBucket>,
    ): MessageBuilder {
        // type 0 = mobile
        return MessageBuilder()
            .put("type", 0)
            .put("subscriptionId", subscriberID)
            .putTimestamp("startTs", start)
            .putTimestamp("endTs", end)
            .put("apps", buildAppsBlock(usageDetails))
    }

    private fun wifiQuery(
        start: Long, end: Long,
        usageDetails: List<NetworkDataUsage.UsageBucket>,
    ): MessageBuilder {
        // type 1 = wifi
        return MessageBuilder()
            .put("type", 1)
            .putTimestamp("startTs", start)
            .putTimestamp("endTs", end)
            .put("apps", buildAppsBlock(usageDetails))
    }

    private fun buildAppsBlock(usageDetails: List<NetworkDataUsage.UsageBucket>): MessageBuilder {
        val message = MessageBuilder()
        // groupBy keeps each UID's buckets in input order and creates no key for a UID that has no
        // buckets.
        val byUid = usageDetails.groupBy { it.uid }
        // With Map plus, a default entry replaces any installed app that has UID 1, -4 or -5.
        // Installed apps keep their package-list order ahead of the defaults. Example: empty
        // details give an empty lookup, so only the three default entries are written.
        val apps = findInstalledApps(byUid.keys) + defaultAppInfos()
        apps.forEach { (uid, appInfo) ->
            val buckets = byUid[uid]
            message.put("app", buildAppEntry(appInfo, buckets))
        }
        return message
    }

    /**
     * Keeps only packages whose UID has buckets; if several packages share a UID, associateBy
     * keeps the last one.
     */
    private fun findInstalledApps(uids: Set<Int>): Map<Int, AppInfo> {
        return Monitor.getInstance().packageList
            .filter { uids.contains(it.uid) }
            .map { AppInfo.fromPackageInfo(it) }
            .associateBy { it.uid }
    }

    /**
     * Added to every apps block, with or without traffic; -4 and -5 take both name and package
     * from the build provider.
     */
    private fun defaultAppInfos(): Map<Int, AppInfo> {
        val buildProvider = RuntimeContext.buildProvider()
        return mapOf(
            1 to AppInfo(1, "Total Traffic", "Total Traffic"),
            -4 to AppInfo(-4, buildProvider.getNameForUid(-4), buildProvider.getNameForUid(-4)),
            -5 to AppInfo(-5, buildProvider.getNameForUid(-5), buildProvider.getNameForUid(-5))
        )
    }

    private fun buildAppEntry(
        appInfo: AppInfo,
        usageBuckets: List<NetworkDataUsage.UsageBucket>?,
    ): MessageBuilder {
        return MessageBuilder()
            .put("uid", appInfo.uid)
            .put("name", appInfo.appName)
            .put("package", appInfo.packageName)
            .putList(
                "buckets",
                "bucket",
                usageBuckets
            )
    }

    class AppInfo(
        val uid: Int,
        val appName: String,
        val packageName: String,
    ) {
        companion object {
            fun fromPackageInfo(packageInfo: PackageRecord): AppInfo {
                return AppInfo(
                    packageInfo.uid,
                    lookupLabel(packageInfo),
                    packageInfo.packageName
                )
            }
        }
    }

    companion object {
        /**
         * Returns an empty label for a null record, or when the application-info lookup throws, so
         * a failed lookup does not abort the report; the error is logged under the AppDataWriter
         * tag.
         */
        private fun lookupLabel(packageInfo: PackageRecord?): String {
            var label = ""
            if (packageInfo == null) {
                return ""
            }
            try {
                // 128 = PackageManager.GET_META_DATA
                label = RuntimeContext.buildProvider()
                    .getApplicationInfo(packageInfo.packageName, 128).applicationLabel
            } catch (e: Exception) {
                ErrorLog.log("AppDataWriter", e)
            }
            return label
        }
    }
}

package com.tm.tracing.apps

import android.annotation.SuppressLint
import android.app.usage.NetworkStats
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.lanberio.runtime.RuntimeContext
import com.tm.util.ErrorLog
import com.tm.util.getIfMinSdk
import errors.reporting.core.ErrorReporter
import java.util.Objects

/**
 * Utility for querying network data usage statistics using
 * [android.app.usage.NetworkStats].
 *
 * This API is only available on devices running Android 6.0 (Marshmallow,
 * API level 23) or higher.
 */
@RequiresApi(Build.VERSION_CODES.M)
class NetworkDataUsage {

    /**
     * Represents a portion of network traffic usage within a time window.
     */
    open class UsageBucket(
        /** The UID of the application that generated the traffic. */
        val uid: Int = -1,
        /** The start timestamp of the bucket (milliseconds since epoch). */
        val startTimeStamp: Long = -1,
        /** The end timestamp of the bucket (milliseconds since epoch). */
        val endTimeStamp: Long = -1,
        /** Number of bytes received. */
        val rxBytes: Long = 0,
        /** Number of bytes transmitted. */
        val txBytes: Long = 0,
        /** A value representing the roaming state of the network. */
        val roaming: Int = 0,
        /** The state reported by the platform bucket. */
        val state: Int = 0,
        /** True if this bucket is marked as synthetic. */
        val isSynthetic: Boolean = false,
    ) : Reportable {

        /**
         * uid is never written into the message.
         */
        override fun writeTo(message: MessageBuilder) {
            message.put("rx", rxBytes)
                .put("tx", txBytes)
                .putTimestamp("startTs", startTimeStamp)
                .putTimestamp("endTs", endTimeStamp)
                .put("roaming", roaming)
                .put("state", state)
                .put("synthetic", isSynthetic)
        }

        /**
         * isSynthetic is left out here and in hashCode, so a synthetic and a non-synthetic bucket
         * with the same figures are equal and hash alike. Because of the javaClass check, a
         * DisplayUsageBucket never equals a plain UsageBucket. Two DisplayUsageBuckets that differ
         * only in isDisplayOn are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as UsageBucket
            return rxBytes == other.rxBytes &&
                txBytes == other.txBytes &&
                uid == other.uid &&
                startTimeStamp == other.startTimeStamp &&
                endTimeStamp == other.endTimeStamp &&
                roaming == other.roaming &&
                state == other.state
        }

        /**
         * Factory that converts platform NetworkStats buckets into UsageBucket instances.
         */
        companion object factory {
            @SuppressLint("WrongConstant", "NewApi")
            @RequiresApi(23)
            fun fromBucket(bucket: NetworkStats.Bucket): UsageBucket {
                // Bucket.getRoaming and getState exist only from API 24, so both are read through
                // getIfMinSdk with N and a fallback of 0. On API 23 every bucket reports 0 for
                // both.
                return UsageBucket(
                    rxBytes = bucket.rxBytes,
                    txBytes = bucket.txBytes,
                    uid = bucket.uid,
                    startTimeStamp = bucket.startTimeStamp,
                    endTimeStamp = bucket.endTimeStamp,
                    roaming = getIfMinSdk(
                        Build.VERSION_CODES.N,
                        0
                    ) { bucket.roaming },
                    state = getIfMinSdk(
                        Build.VERSION_CODES.N,
                        0
                    ) { bucket.state },
                )
            }

            @SuppressLint("WrongConstant", "NewApi")
            @RequiresApi(23)
            fun fromSyntheticBucket(bucket: NetworkStats.Bucket): UsageBucket {
                // This is the same copy as fromBucket, except that isSynthetic is always true.
                // loadAllBuckets and loadBucketsForSubscriber build their buckets through this
                // path.
                return UsageBucket(
                    rxBytes = bucket.rxBytes,
                    txBytes = bucket.txBytes,
                    uid = bucket.uid,
                    startTimeStamp = bucket.startTimeStamp,
                    endTimeStamp = bucket.endTimeStamp,
                    roaming = getIfMinSdk(
                        Build.VERSION_CODES.N,
                        0
                    ) { bucket.roaming },
                    state = getIfMinSdk(
                        Build.VERSION_CODES.N,
                        0
                    ) { bucket.state },
                    isSynthetic = true,
                )
            }
        }

        /**
         * This covers the same fields as equals; the two lists must stay in step.
         */
        override fun hashCode() = Objects.hash(
            rxBytes,
            txBytes,
            uid,
            startTimeStamp,
            endTimeStamp,
            roaming,
            state,
        )
    }

    /**
     * Specialized bucket used when reporting screen on/off usage. Only reports
     * the traffic, time window and display state.
     */
    class DisplayUsageBucket(
        uid: Int,
        startTimeStamp: Long,
        endTimeStamp: Long,
        rxBytes: Long,
        txBytes: Long,
        val isDisplayOn: Boolean,
    ) : UsageBucket(
        uid = uid,
        startTimeStamp = startTimeStamp,
        endTimeStamp = endTimeStamp,
        rxBytes = rxBytes,
        txBytes = txBytes,
        roaming = 0,
        state = 0,
        isSynthetic = false,
    ) {
        /**
         * Only traffic, time window and display state are sent; uid, roaming, state and the
         * synthetic flag are left out.
         */
        override fun writeTo(message: MessageBuilder) {
            message.put("rx", rxBytes)
                .put("tx", txBytes)
                .putTimestamp("startTs", startTimeStamp)
                .putTimestamp("endTs", endTimeStamp)
                .put("displayOn", isDisplayOn)
        }
    }

    /**
     * Statistics query helper that wraps the NetworkStats API.
     */
    companion object StatsQuery {
        /**
         * This flag is set by the first SecurityException from any of the four queries and is
         * never cleared here. After one denial, every later query returns null without calling
         * networkStatsManager again.
         */
        private var accessDenied = false;

        /**
         * Queries network statistics without a subscriber id.
         *
         * @param from start time in milliseconds since epoch
         * @param to end time in milliseconds since epoch
         * @return the [NetworkStats] if the query succeeds, or `null` on error
         */
        private fun queryAllStats(from: Long, to: Long): NetworkStats? {
            if (accessDenied) {
                return null
            }
            val networkStatsManager = RuntimeContext.networkStatsManager()
            return try {
                // A SecurityException only sets accessDenied. Any other failure is both logged and
                // sent to ErrorReporter.
                networkStatsManager.querySummary(NetworkCapabilities.TRANSPORT_WIFI, "", from, to);
            } catch (e: SecurityException) {
                accessDenied = true
                null;
            } catch (e: Exception) {
                ErrorLog.log("DataUsageAndroid", e)
                ErrorReporter.logException(e);
                null
            }
        }

        /**
         * Queries network statistics for a specific subscriber.
         *
         * @param from start time in milliseconds since epoch
         * @param to end time in milliseconds since epoch
         * @param subscriberId identifier of the SIM subscriber
         * @return the [NetworkStats] if the query succeeds, or `null` on error
         */
        private fun queryDeviceStats(from: Long, to: Long, subscriberId: String): NetworkStats? {
            if (accessDenied) {
                return null
            }
            val networkStatsManager = RuntimeContext.networkStatsManager()
            return try {
                networkStatsManager.querySummary(
                    NetworkCapabilities.TRANSPORT_CELLULAR,
                    subscriberId,
                    from,
                    to
                );
            } catch (e: SecurityException) {
                accessDenied = true
                null;
            } catch (e: Exception) {
                ErrorLog.log("DataUsageAndroid", e)
                ErrorReporter.logException(e);
                null
            }
        }

        private fun queryUnfilteredStats(from: Long, to: Long): NetworkStats? {
            if (accessDenied) {
                return null
            }
            val networkStatsManager = RuntimeContext.networkStatsManager()
            return try {
                // Unlike queryAllStats and queryDeviceStats, failures other than SecurityException
                // are only written to ErrorLog and not sent to ErrorReporter.
                networkStatsManager.queryDetails(
                    NetworkCapabilities.TRANSPORT_WIFI,
                    "",
                    from,
                    to
                );
            } catch (e: SecurityException) {
                accessDenied = true
                null
            } catch (e: Exception) {
                ErrorLog.log("DataUsageAndroid", e)
                null
            }
        }

        private fun querySubscriberStats(from: Long, to: Long, subscriberId: String): NetworkStats? {
            if (accessDenied) {
                return null
            }
            val networkStatsManager = RuntimeContext.networkStatsManager()
            return try {
                networkStatsManager.queryDetails(
                    NetworkCapabilities.TRANSPORT_CELLULAR,
                    subscriberId,
                    from,
                    to
                )
            } catch (e: SecurityException) {
                accessDenied = true
                null
            } catch (e: Exception) {
                ErrorLog.log("DataUsageAndroid", e)
                null
            }
        }

        /**
         * Maps a [NetworkStats] instance into a list of buckets.
         *
         * @param stats statistics to iterate over
         * @param transform conversion function for each bucket
         * @return list of mapped buckets
         */
        private fun mapBuckets(
            stats: NetworkStats?,
            transform: (NetworkStats.Bucket) -> UsageBucket = UsageBucket.factory::fromBucket
        ): List<UsageBucket> {
            if (stats == null) {
                return emptyList()
            }
            // 64 is only an initial capacity; the list grows past it as needed.
            val usage = ArrayList<UsageBucket>(64)
            // One Bucket is reused for every getNextBucket call, so transform must copy out the
            // values it needs. Keeping the Bucket itself would leave every entry showing the last
            // bucket read.
            val bucket = NetworkStats.Bucket()
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket)
                usage.add(transform(bucket))
            }
            return usage
        }

        /**
         * Converts a [NetworkStats] instance to a list of [UsageBucket]s marked as synthetic.
         *
         * @param stats statistics to iterate over
         * @return list of buckets, empty if [stats] is null
         */
        private fun toBuckets(stats: NetworkStats?): List<UsageBucket> {
            return mapBuckets(stats, UsageBucket.factory::fromSyntheticBucket);
        }

        /**
         * Aggregates buckets by UID into combined [UsageBucket] entries.
         *
         * @param buckets list of buckets to aggregate
         * @return list of aggregated usage buckets
         */
        fun aggregateByUid(buckets: List<UsageBucket>): List<UsageBucket> {
            // groupBy keeps the order in which each uid first appears, so the output order follows
            // the input.
            val grouped = buckets.groupBy { it.uid }
                .filter { it.value.isNotEmpty() }
            return grouped.map { (uid, bucketList) ->
                val start = bucketList.first().startTimeStamp
                val end = bucketList.first().endTimeStamp
                val rx = bucketList.sumOf { it.rxBytes }
                val tx = bucketList.sumOf { it.txBytes }
                // A single synthetic input makes the merged bucket synthetic.
                val synthetic = bucketList.any { it.isSynthetic }
                // roaming and state become -1, which differs from the 0 that fromBucket writes
                // before API 24.
                UsageBucket(
                    uid = uid,
                    startTimeStamp = start,
                    endTimeStamp = end,
                    rxBytes = rx,
                    txBytes = tx,
                    roaming = -1,
                    state = -1,
                    isSynthetic = synthetic,
                )
            }
        }
    }

    /**
     * Queries all network usage for the specified time range.
     *
     * @param from start time in milliseconds since epoch
     * @param to end time in milliseconds since epoch
     * @return aggregated list of usage buckets
     */
    fun queryAll(from: Long, to: Long): List<UsageBucket> {
        // Buckets from loadAllBuckets are all synthetic, so every merged entry returned here has
        // isSynthetic true.
        return aggregateByUid(loadAllBuckets(from, to))
    }

    /**
     * Queries network usage for a specific subscriber in the given range.
     *
     * @param from start time in milliseconds since epoch
     * @param to end time in milliseconds since epoch
     * @param subscriberId SIM subscriber identifier
     * @return aggregated usage buckets for that subscriber
     */
    fun queryForSubscriber(
        from: Long,
        to: Long,
        subscriberId: String
    ): List<UsageBucket> {
        return aggregateByUid(
            loadBucketsForSubscriber(
                from,
                to,
                subscriberId
            )
        )
    }

    /**
     * Queries and maps all network usage as-is, without aggregating by UID.
     *
     * @param from start time in milliseconds since epoch
     * @param to end time in milliseconds since epoch
     * @return list of usage buckets
     */
    fun queryAggregated(from: Long, to: Long): List<UsageBucket> {
        // Returns one entry per platform bucket with no merging by uid. Each entry keeps its own
        // roaming and state, and isSynthetic stays false.
        return queryUnfilteredStats(from, to).use { mapBuckets(it) }
    }

    /**
     * Queries and maps network usage for a subscriber without aggregation.
     *
     * @param from start time in milliseconds since epoch
     * @param to end time in milliseconds since epoch
     * @param subscriberId SIM subscriber identifier
     * @return list of usage buckets for the subscriber
     */
    fun queryAggregatedForSubscriber(
        from: Long,
        to: Long,
        subscriberId: String
    ): List<UsageBucket> {
        return querySubscriberStats(
            from,
            to,
            subscriberId
        ).use { mapBuckets(it) }
    }

    /**
     * Helper to load all network buckets for a time range.
     *
     * @param from start time in milliseconds since epoch
     * @param to end time in milliseconds since epoch
     * @return list of buckets, empty on error
     */
    fun loadAllBuckets(from: Long, to: Long): List<UsageBucket> {
        // The result is empty when access was denied earlier, when the query fails, or when
        // reading the buckets throws.
        var usage: List<UsageBucket> = ArrayList()
        try {
            // use closes the NetworkStats after toBuckets has read every bucket, and also when
            // mapping throws. In that case the assignment never runs and the catch below returns
            // the empty list.
            queryAllStats(from, to)
                ?.use { stats ->
                    usage = toBuckets(stats)
                }
        } catch (e: Exception) {
            ErrorLog.log("DataUsageAndroid", e)
        }
        return usage
    }

    /**
     * Helper to load network buckets for a specific subscriber.
     *
     * @param from start time in milliseconds since epoch
     * @param to end time in milliseconds since epoch
     * @param subscriberId SIM subscriber identifier
     * @return list of buckets, empty on error
     */
    fun loadBucketsForSubscriber(
        from: Long,
        to: Long,
        subscriberId: String
    ): List<UsageBucket> {
        var usage: List<UsageBucket> = ArrayList()
        try {
            // This is the same flow as loadAllBuckets, but with cellular transport and the given
            // subscriberId.
            queryDeviceStats(from, to, subscriberId)
                ?.use { stats ->
                    usage = toBuckets(stats)
                }
        } catch (e: Exception) {
            ErrorLog.log("DataUsageAndroid", e)
        }
        return usage
    }
}

/*
 * Derives a bucket's capacity as remaining plus used units, and its usage fraction: 30 used and 70
 * remaining give 100 and 0.3.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.BucketUsageJson

internal val BucketUsageJson.totalUnits: Double
    get() {
        return remainingUnits + usedUnits
    }

internal val BucketUsageJson.percentageUsage: Double
    get() {
        val totalUnits = this.totalUnits
        return if (totalUnits > 0.0) usedUnits / totalUnits else 0.0
    }

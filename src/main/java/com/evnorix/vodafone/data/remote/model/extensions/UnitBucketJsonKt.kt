/*
 * Lookups over unit bucket lists by usage type and by price; a bucket with null usageTypes never
 * matches either usage-type lookup.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.UnitBucketJson
import com.evnorix.vodafone.data.remote.model.UsageTypeJson

internal fun List<UnitBucketJson>.getByUsageType(usageType: UsageTypeJson): UnitBucketJson? =
    firstOrNull { it.usageTypes?.contains(usageType) == true }

internal fun List<UnitBucketJson>.getByUsageTypes(vararg usageTypes: UsageTypeJson): List<UnitBucketJson> =
    filter { bucket -> bucket.usageTypes?.any { it in usageTypes } == true }

/**
 * Gives null for an empty list; among equal lowest prices, the first bucket in list order wins.
 */
internal fun List<UnitBucketJson>.getLowestUnitPrice(): UnitBucketJson? =
    minByOrNull { it.price }

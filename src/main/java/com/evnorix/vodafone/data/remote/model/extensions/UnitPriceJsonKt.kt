/*
 * Applies the same usage-type lookups as for unit buckets to unit price lists, whose prices can be
 * null.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.UnitPriceJson
import com.evnorix.vodafone.data.remote.model.UsageTypeJson

internal fun List<UnitPriceJson>.getByUsageType(usageType: UsageTypeJson): UnitPriceJson? =
    firstOrNull { it.usageTypes?.contains(usageType) == true }

internal fun List<UnitPriceJson>.getByUsageTypes(vararg usageTypes: UsageTypeJson): List<UnitPriceJson> =
    filter { bucket -> bucket.usageTypes?.any { it in usageTypes } == true }

/**
 * Entries without a price are dropped first, so an empty or all-null list gives null; among equal
 * lowest prices, the first entry is returned.
 */
internal fun List<UnitPriceJson>.getLowestUnitPrice(): UnitPriceJson? =
    filter { it.price.isNotNull() }
        .minByOrNull { it.price ?: 10_000.00 } // fallback only; null prices are filtered out above

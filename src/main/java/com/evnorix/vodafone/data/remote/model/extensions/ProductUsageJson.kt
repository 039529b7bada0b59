/*
 * Finds bucket usages by usage type and product usages by product code, and reports whether usages
 * are unlimited or have no bucket size.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.BucketUsageJson
import com.evnorix.vodafone.data.remote.model.ProductJson
import com.evnorix.vodafone.data.remote.model.ProductUsageJson
import com.evnorix.vodafone.data.remote.model.UsageTypeJson

fun ProductUsageJson.getBucketUsage(usageType: UsageTypeJson): BucketUsageJson? {
    // A bucket with null usage types never matches; the first match wins.
    return bucketUsages?.find { bucketUsage ->
        bucketUsage.usageTypes?.contains(usageType) == true
    }
}

fun List<ProductUsageJson>.getCytaRioProduct(productId: String?): ProductUsageJson? {
    // A null or empty id never matches; otherwise the first usage with that exact code is
    // returned.
    if (productId.isNullOrEmpty()) return null
    return find { it.product?.productCode == productId }
}

// Only an empty (non-null) list of unlimited usage types makes this false
fun List<ProductUsageJson>.hasOnlyUnlimitedUsageTypes(): Boolean {
    // An empty list gives true, since all holds vacuously.
    return all { it.unlimitedUsageTypes?.isEmpty() != true }
}

val ProductUsageJson.hasUnlimitedUsageTypes: Boolean
    get() = !unlimitedUsageTypes.isNullOrEmpty()

/**
 * True for an empty bucket list or one holding a single 0.0-sized bucket, with no unlimited usage
 * types; a null bucket list gives false.
 */
val ProductUsageJson.hasZeroBucketSizeAndNotUnlimited: Boolean
    get() = (bucketUsages?.isEmpty() == true || (bucketUsages?.size == 1 && bucketUsages?.getOrNull(0)?.size == 0.0)) && unlimitedUsageTypes.isNullOrEmpty()

fun ProductUsageJson.isCytaRioWithId(productId: String?): Boolean {
    if (productId.isNullOrEmpty()) return false
    return product?.productCode == productId
}

/**
 * Declared on a nullable receiver, so a null product gives false.
 */
val ProductJson?.isSpeedBundle: Boolean
    get() = this?.productSpec?.serviceSubSubFamily == "SPEEDBUNDLE"

fun List<ProductUsageJson>.getBucketUsage(usageType: UsageTypeJson): BucketUsageJson? {
    // Products are searched in list order; the first product with a matching bucket supplies the
    // result.
    forEach { usage -> usage.getBucketUsage(usageType)?.let { return it } }
    return null
}

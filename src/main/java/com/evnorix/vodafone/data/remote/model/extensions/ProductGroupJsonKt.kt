/*
 * Queries a product group's product list, treating a null list as having no products.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import com.evnorix.vodafone.data.remote.model.ProductGroupJson
import com.evnorix.vodafone.data.remote.model.ProductJson

fun ProductGroupJson.getProduct(productCode: String): ProductJson? {
    return products?.firstOrNull { it.productCode == productCode }
}

/**
 * Group-level flags are read from the first product only; a null or empty list gives false.
 */
fun ProductGroupJson.isDataFup(): Boolean {
    return products?.firstOrNull()?.isDataFup ?: false
}

fun ProductGroupJson.isEnjoyMore(): Boolean {
    return products?.firstOrNull()?.isEnjoyMore ?: false
}

fun ProductGroupJson.isEnjoyMoreCombo(): Boolean {
    return products?.firstOrNull()?.isEnjoyMoreCombo ?: false
}

val ProductGroupJson.activeProduct: ProductJson?
    get() {
        return products?.firstOrNull { it.isActive }
    }

val ProductGroupJson.enabledProductsCount: Int
    get() {
        return products?.count { it.isEnabled } ?: 0
    }

/**
 * A group is disabled when it has an active product without REMOVE among its eligible actions.
 * Without an active product, it is enabled only if at least one product is enabled.
 */
fun ProductGroupJson.isEnabled(): Boolean {
    val activeProduct = this.activeProduct
    // canRemove is null when there is no active product or no action list, so only an explicit
    // true lets the check fall through to the enabled count.
    return activeProduct?.eligibleActions?.contains(ProductEligibleActionJson.REMOVE).let { canRemove ->
        when {
            // active product that cannot be removed
            activeProduct != null && canRemove != true -> false
            // otherwise at least one product has to be enabled
            else -> return enabledProductsCount > 0
        }
    }
}

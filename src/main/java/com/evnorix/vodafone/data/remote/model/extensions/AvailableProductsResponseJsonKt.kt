/*
 * Looks up products and sections in an available-products response by product code or section id.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.AvailableProductsResponseJson
import com.evnorix.vodafone.data.remote.model.ProductJson
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson
import com.evnorix.vodafone.data.remote.model.ProductSectionJson

fun AvailableProductsResponseJson.getProduct(productCode: String): ProductJson? {
    // Groups from all sections are flattened and every group is asked for the code; the first
    // non-null result wins, and null comes back when there are no sections or no match.
    return productSections?.flatMap { it.productGroups ?: listOf() }?.mapNotNull { it.getProduct(productCode) }?.firstOrNull()
}

fun AvailableProductsResponseJson.getProductSection(sectionId: ProductSectionIdJson): ProductSectionJson? {
    return productSections?.firstOrNull { it.sectionId == sectionId }
}

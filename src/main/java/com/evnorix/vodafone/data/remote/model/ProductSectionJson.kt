/*
 * Moshi-generated model for one product section, pairing an optional section id with the product
 * groups it holds.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductSectionJson(
    @Json(name = "sectionId")
    val sectionId: ProductSectionIdJson? = null,
    @Json(name = "productGroups")
    val productGroups: List<ProductGroupJson>? = null
)

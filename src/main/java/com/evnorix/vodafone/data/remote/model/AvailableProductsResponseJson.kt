/*
 * Reply grouping available products into sections; productSections is null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AvailableProductsResponseJson(
        @Json(name = "productSections") val productSections: List<ProductSectionJson>? = null
) : BaseResponseJson()

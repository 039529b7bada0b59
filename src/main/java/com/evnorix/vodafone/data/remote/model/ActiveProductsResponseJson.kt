/*
 * Active products reply with monthly fee and discount totals, a product list and a separate
 * flexibundle product; absent totals read as 0.0.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActiveProductsResponseJson(
        @Json(name = "totalMonthlyFees") val totalMonthlyFees: Double = 0.0,
        @Json(name = "totalMonthlyDiscount") val totalMonthlyDiscount: Double = 0.0,
        @Json(name = "products") val products: List<ProductJson>? = null,
        @Json(name = "flexibundle") val flexibundle: ProductJson? = null
) : BaseResponseJson()

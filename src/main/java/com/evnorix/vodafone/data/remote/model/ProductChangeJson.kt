/*
 * Describes one requested product change: the action to apply, the product's code and id, the
 * attributes to set, and an optional requested end date.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.DateTimeFormatJsonAdapterField

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * requestedEndDate is tagged with DateTimeFormatJsonAdapterField and the yyyy-MM-dd pattern, so it
 * takes a date-only form.
 */
@JsonClass(generateAdapter = true)
class ProductChangeJson(
    @Json(name = "action") val action: ProductEligibleActionJson? = null,
    @Json(name = "productCode") val productCode: String? = null,
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "productAttributes") val productAttributes: List<ProductAttributeJson>? = null,
    @DateTimeFormatJsonAdapterField(format = "yyyy-MM-dd") @Json(name = "requestedEndDate") val requestedEndDate: org.joda.time.DateTime? = null
)

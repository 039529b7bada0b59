/*
 * Models a product returned by the server: identity, dates, status, price and price type,
 * specification, eligible actions, attributes, promos, bundle links, tags and device identifiers
 * such as IMEI and MAC address. The class is open, so it can be subclassed, and Serializable. Its
 * nested discount type is Serializable too, so a ProductJson can be serialized along with its
 * discount.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isBundled and isVirtualBundled default to false, so a missing key gives false. An explicit JSON
 * null still yields null because both types stay nullable. Entries in eligibleActions are
 * non-null.
 */
@JsonClass(generateAdapter = true)
open class ProductJson(
    @Json(name = "productCode") val productCode: String? = null,
    @Json(name = "startDate") val startDate: java.util.Date? = null,
    @Json(name = "renewalDate") val renewalDate: java.util.Date? = null,
    @Json(name = "status") val status: ProductStatusJson? = null,
    @Json(name = "tsBMSLDiscount") val tsBMSLDiscount: TsBMSLDiscountJson? = null,
    @Json(name = "productSpec") val productSpec: ProductSpecJson? = null,
    @Json(name = "endDate") val endDate: java.util.Date? = null,
    @Json(name = "eligibleActions") val eligibleActions: List<ProductEligibleActionJson>? = null,
    @Json(name = "isBundled") val isBundled: Boolean? = false,
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "priceAmount") val priceAmount: Double? = null,
    @Json(name = "priceType") val priceType: ProductPriceTypeJson? = null,
    @Json(name = "displayAttributes") val displayAttributes: List<String>? = null,
    @Json(name = "productAttributes") val productAttributes: List<ProductAttributeJson>? = null,
    @Json(name = "promo") val promo: List<PromoJson>? = null,
    @Json(name = "bundledProductId") val bundledProductId: List<String>? = null,
    @Json(name = "isVirtualBundled") val isVirtualBundled: Boolean? = false,
    @Json(name = "tags") val tags: List<ProductTagJson>? = null,
    @Json(name = "subscriberId") val subscriberId: String? = null,
    @Json(name = "imei") val imei: String? = null,
    @Json(name = "macAddress") val macAddress: String? = null,
    @Json(name = "imageLink") val imageLink: String? = null
) : Serializable {

    // Discount value paired with a localized display name, read from the tsBMSLDiscount key.
    @JsonClass(generateAdapter = true)
    class TsBMSLDiscountJson(
        @Json(name = "value") val value: Double? = null,
        @Json(name = "displayName") val displayName: LocalizedNameJson? = null
    ) : Serializable
}

/*
 * Models one product instance on a subscription, with its type, ids, status, dates, discount,
 * attribute values, net price and bundle flag. Two nested classes hold each attribute value and
 * the net price.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi has no built-in adapter for java.util.Date, so startDate and renewalDate depend on one
 * being registered. The JSON key attributeValue fills the plural attributeValues, whose entries
 * may themselves be null.
 */
@JsonClass(generateAdapter = true)
class ProductInstanceJson(
    @Json(name = "type") val type: String? = null,
    @Json(name = "productInstanceId") val productInstanceId: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "startDate") val startDate: java.util.Date? = null,
    @Json(name = "subscriptionId") val subscriptionId: String? = null,
    @Json(name = "productOfferingId") val productOfferingId: String? = null,
    @Json(name = "discountPercentage") val discountPercentage: Float? = null,
    @Json(name = "renewalDate") val renewalDate: java.util.Date? = null,
    @Json(name = "attributeValue") val attributeValues: List<AttributeValue?>? = null,
    @Json(name = "netPrice") val netPrice: NetPrice? = null,
    @Json(name = "isBundled") val isBundled: Boolean? = null
    ) {

    /**
     * One attribute entry. Every field, including valueType and cardinality, stays a raw string,
     * and nothing here converts them.
     */
    @JsonClass(generateAdapter = true)
    class AttributeValue(@Json(name = "attributeValueId") val attributeValueId: String? = null,
                         @Json(name = "value") val value: String? = null,
                         @Json(name = "name") val name: String? = null ,
                         @Json(name = "valueType") val valueType: String? = null ,
                         @Json(name = "cardinality") val cardinality: String? = null
    )

    /**
     * Price with tax is a Double, while price type and currency code stay unchecked raw strings.
     */
    @JsonClass(generateAdapter = true)
    class NetPrice(
        @Json(name = "priceId") val priceId: String? = null,
        @Json(name = "basicPriceWithTax") val basicPriceWithTax: Double? = null,
        @Json(name = "priceType") val priceType: String? = null,
        @Json(name = "currencyCode") val currencyCode: String? = null
    )
}

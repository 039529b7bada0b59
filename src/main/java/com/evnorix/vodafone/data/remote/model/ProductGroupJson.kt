/*
 * Describes a group of products from the server: its id, kind, localized display name and member
 * products, an action route, localized texts for when no product is chosen or the chosen one is
 * inactive or active, and the switch control style. Each text is a list of LocalizationStringJson
 * entries, and every field defaults to null when missing.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductGroupJson(
    @Json(name = "groupId") val groupId: String? = null,
    @Json(name = "type") val type: ProductGroupType? = null,
    @Json(name = "displayName") val displayName: List<LocalizationStringJson>? = null,
    @Json(name = "products") val products: List<ProductJson>? = null,
    @Json(name = "actionRoute") val actionRoute: String? = null,
    @Json(name = "noChosenProductDisplayText") val noChosenProductDisplayText: List<LocalizationStringJson>? = null,
    @Json(name = "inactiveProductDisplayText") val inactiveProductDisplayText: List<LocalizationStringJson>? = null,
    @Json(name = "activeProductDisplayText") val activeProductDisplayText: List<LocalizationStringJson>? = null,
    @Json(name = "switchControlType") val switchControlType: ProductSwitchControlTypeJson? = null,
): Serializable

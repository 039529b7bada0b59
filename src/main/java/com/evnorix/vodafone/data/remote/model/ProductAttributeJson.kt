/*
 * Carries one product attribute: its id, name, current value, value type and the list of values it
 * may take, each optional and defaulting to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class ProductAttributeJson(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "valueType") val valueType: String? = null,
    @Json(name = "availableValues") val availableValues: List<String>? = null,
) : Serializable

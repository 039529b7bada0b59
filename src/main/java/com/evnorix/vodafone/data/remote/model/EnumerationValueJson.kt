/*
 * One enumeration value read by Moshi's generated adapter: its raw value, an enabled flag and
 * localized display names, all nullable with null defaults.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnumerationValueJson(

    @Json(name = "enumValue")
    val enumValue: String? = null,

    @Json(name = "enabled")
    val enabled: Boolean? = null,

    @Json(name = "displayName")
    val displayName: List<LocalizationStringJson>? = null
)

/*
 * Carries personal number lists and a product instance setting id as a Moshi request body; both
 * default to null when not set.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AbsenceReasonExceptionListRequestJson (
        @Json(name = "personalNumberLists") val personalNumberLists: List<String>? = null,
        @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null
)

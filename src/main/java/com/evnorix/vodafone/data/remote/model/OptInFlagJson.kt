/*
 * Decodes a named flag with old and new statuses, each nullable and read through the
 * YesNoToBooleanJsonAdapterField qualifier instead of as plain JSON booleans.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.YesNoToBooleanJsonAdapterField

@JsonClass(generateAdapter = true)
class OptInFlagJson(
        @Json(name = "name") val name: String? = null,
        @YesNoToBooleanJsonAdapterField
        @Json(name = "statusOld") val statusOld: Boolean? = null,
        @YesNoToBooleanJsonAdapterField
        @Json(name = "statusNew") val statusNew: Boolean? = null
)

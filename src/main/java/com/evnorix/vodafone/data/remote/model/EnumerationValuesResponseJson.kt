/*
 * Wraps the enumeration lists found under the enumerationValues key, which stays null when that
 * key is missing; the remaining response fields come from BaseResponseJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnumerationValuesResponseJson(
    @Json(name = "enumerationValues") val enumerationValues: EnumerationValuesJson? = null
) : BaseResponseJson()

/*
 * Maps the wire strings "direct" and "service" to enum constants; UNKNOWN has no wire name and
 * carries FallbackEnumValue.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class TypeOfResetJson {
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "direct")
    DIRECT,

    @Json(name = "service")
    SERVICE

}

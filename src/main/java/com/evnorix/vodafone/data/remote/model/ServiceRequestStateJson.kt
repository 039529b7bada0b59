/*
 * Decodes service request states from Czech strings. These must match exactly, including
 * diacritics and the space in "V řešení".
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ServiceRequestStateJson {

    /**
     * UNKNOWN is matched only by its constant name and carries FallbackEnumValue.
     */
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "Nový")
    NEW,

    @Json(name = "Zrušeno")
    CANCELLED,

    @Json(name = "V řešení")
    SOLVING,

    @Json(name = "Uzavřeno")
    CLOSED,

    @Json(name = "Odesláno")
    SENT

}

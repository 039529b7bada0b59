/*
 * Decodes service family strings by their exact @Json names, for example "Fbb" to FBB and "Tv" to
 * TV. Any string that differs in case or spelling does not match those names.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ServiceFamilyJson {

    @FallbackEnumValue
    OTHER,

    @Json(name = "Voice")
    VOICE,

    @Json(name = "Sms")
    SMS,

    @Json(name = "Mms")
    MMS,

    @Json(name = "Data")
    DATA,

    @Json(name = "Credit")
    CREDIT,

    @Json(name = "VAS")
    VAS,

    @Json(name = "Promotion")
    PROMOTION,

    @Json(name = "Solution")
    SOLUTION,

    @Json(name = "Contract")
    CONTRACT,

    @Json(name = "Hardware")
    HARDWARE,

    @Json(name = "Roaming")
    ROAMING,

    @Json(name = "Fbb")
    FBB,

    @Json(name = "Tv")
    TV

}

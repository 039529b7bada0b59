/*
 * Names the two parties an opt-in can belong to, matched by the @Json text.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OptInPartyJson {
    @Json(name = "General3rdParty")
    GENERAL_3RD_PARTY,
    @Json(name = "Vodafone")
    VODAFONE
}

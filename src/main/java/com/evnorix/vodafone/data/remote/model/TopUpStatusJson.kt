/*
 * Maps the wire strings "Rejected" and "OK" to enum constants; no fallback constant is declared.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TopUpStatusJson {

    @Json(name = "Rejected")
    REJECTED,

    @Json(name = "OK")
    OK;

}

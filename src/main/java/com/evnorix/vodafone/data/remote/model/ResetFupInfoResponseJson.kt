/*
 * Holds a reset offer read by a Moshi-generated adapter. Absent keys keep their defaults, so a
 * bare response reads as unavailable, with additionalFup and price at 0.0.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResetFupInfoResponseJson(

    @Json(name = "available")
    val available: Boolean = false,

    @Json(name = "additionalFup")
    val additionalFup: Double = 0.0,

    @Json(name = "price")
    val price: Double = 0.0,

    @Json(name = "typeOfReset")
    val typeOfReset: TypeOfResetJson? = null,

    @Json(name = "productCode")
    val productCode: String? = null

) : BaseResponseJson()

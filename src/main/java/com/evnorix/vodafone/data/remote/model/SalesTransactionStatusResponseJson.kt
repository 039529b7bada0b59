/*
 * Carries a single sales transaction status, which stays null when the response omits it.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SalesTransactionStatusResponseJson(

    @Json(name = "status")
    val status: SalesTransactionStatusJson? = null,

) : BaseResponseJson()

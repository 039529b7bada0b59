/*
 * Maps one sales transaction object from JSON through a Moshi-generated adapter. Every field is
 * nullable and defaults to null, so missing keys leave nulls. The status string is decoded through
 * SalesTransactionStatusJson.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi has no built-in Date adapter, so createdDate and modifiedDate parse only if one is
 * registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
class SalesTransactionJson(

    @Json(name = "salesTransactionId")
    val salesTransactionId: String? = null,

    @Json(name = "salesTransactionStatus")
    val salesTransactionStatus: SalesTransactionStatusJson? = null,

    @Json(name = "salesTransactionType")
    val salesTransactionType: String? = null,

    @Json(name = "createdDate")
    val createdDate: Date? = null,

    @Json(name = "createdBy")
    val createdBy: String? = null,

    @Json(name = "modifiedDate")
    val modifiedDate: Date? = null,

    @Json(name = "modifiedBy")
    val modifiedBy: String? = null,

    @Json(name = "salesTransactionLines")
    val salesTransactionLines: List<String>? = null

)

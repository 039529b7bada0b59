/*
 * Wraps a page of sales transactions. totalRecords falls back to 0 when the key is absent, while
 * the list itself stays null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SalesTransactionListResponseJson(

    @Json(name = "salesTransactions")
    val salesTransactions: List<SalesTransactionJson>? = null,

    @Json(name = "totalRecords")
    val totalRecords: Int = 0

) : BaseResponseJson()

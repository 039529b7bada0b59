/*
 * One receipt with a download URL, receipt number, issue date and fik; because issueDate is a
 * java.util.Date, the Moshi instance needs a Date adapter registered to decode it.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class PaymentReceiptJson(
    @Json(name = "downloadUrl") val downloadUrl: String? = null,
    @Json(name = "receiptNumber") val receiptNumber: String? = null,
    @Json(name = "issueDate") val issueDate: Date? = null,
    @Json(name = "fik") val fik: String? = null
)

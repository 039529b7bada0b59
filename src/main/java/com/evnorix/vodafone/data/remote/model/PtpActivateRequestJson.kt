/*
 * Request body carrying a billing account number and an unblock flag. Null properties are omitted
 * on output unless the Moshi instance serializes nulls.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PtpActivateRequestJson(
    @Json(name = "billingAccountNumber")
    val billingAccountNumber: String? = null,
    @Json(name = "unblock")
    val unblock: Boolean? = null
)

/*
 * Holds a decoded response for one contract: period start and end dates, the msl amount and how
 * much of it is fulfilled, contract flags, benefits, documents and days until the billing period
 * ends.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When a field is missing from the JSON, the constructor default applies: null, or false for the
 * two Boolean info flags.
 */
@JsonClass(generateAdapter = true)
class MslFulfillmentInfoResponseJson(
    @Json(name = "contractPeriodStartDate")
    val contractPeriodStartDate: Date? = null,
    @Json(name = "contractPeriodEndDate")
    val contractPeriodEndDate: Date? = null,
    @Json(name = "mslAmount")
    val mslAmount: Double? = null,
    @Json(name = "mslAmountFulFilled")
    val mslAmountFulFilled: Double? = null,
    @Json(name = "contractProlongationInfo")
    val contractProlongationInfo: Boolean? = false,
    @Json(name = "contractExpiryInfo")
    val contractExpiryInfo: Boolean? = false,
    @Json(name = "contractBenefits")
    val contractBenefits: List<ContractBenefitJson>? = null,
    @Json(name = "contractNumber")
    val contractNumber: String? = null,
    @Json(name = "daysUntilBillingPeriodEnd")
    val daysUntilBillingPeriodEnd: Int? = null,
    @Json(name = "flags")
    val flags: MslFlagsJson? = null,
    @Json(name = "documents")
    val documents: List<BmslInfoResponseJson.BmslInfoDocumentJson>? = null
) : BaseResponseJson()

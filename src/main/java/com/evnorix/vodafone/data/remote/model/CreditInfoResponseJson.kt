/*
 * Credit response extending BaseResponseJson. It has read-only copies of CreditInfoLiteJson's
 * fields, without updateDate, plus loan status, loan amount and extra credit amount and expiry.
 * Every field defaults to null when its key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreditInfoResponseJson(
	@Json(name = "creditAmount") val creditAmount: Double? = null,
	@Json(name = "creditExpiration") val creditExpiration: Date? = null,
	@Json(name = "cardExpiration") val cardExpiration: Date? = null,
	@Json(name = "loanStatus") val loanStatus: CreditLoanStatusJson? = null,
	@Json(name = "loanAmount") val loanAmount: Double? = null,
	@Json(name = "extraCreditAmount") val extraCreditAmount: Double? = null,
	@Json(name = "extraCreditExpiryDate") val extraCreditExpiryDate: Date? = null
) : BaseResponseJson()

/*
 * Holds the balance part of a dashboard response as Moshi decodes it, with every field nullable
 * and defaulting to null, so that a missing JSON key leaves its value unset instead of failing.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * Decoding depends on adapters for java.util.Date and Joda DateTime being added to the Moshi
 * instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
class DashboardBillingBalanceJson(
    @Json(name = "accountBalance")
    val accountBalance: Double? = null,

    @Json(name = "debtOverdue")
    val debtOverdue: Double? = null,

    @Json(name = "actualDate")
    val actualDate: Date? = null,

    @Json(name = "balanceStatus")
    val balanceStatus: StatusOfPaymentJson? = null,

    @Json(name = "balanceDueDate")
    val balanceDueDate: DateTime? = null,

    @Json(name = "invoiceNumber")
    val invoiceNumber: String? = null,

    @Json(name = "alreadyPaid")
    val alreadyPaid: Double? = null,

    @Json(name = "invoiceAmount")
    val invoiceAmount: Double? = null
)

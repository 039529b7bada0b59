/*
 * Holds one hardware rental agreement read from JSON, with document identifiers, product and
 * serial details, a monthly amount and a start time.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * startDate is a Joda DateTime, which Moshi cannot read on its own, so the Moshi instance parsing
 * this class needs a DateTime adapter. Unlike several neighbouring models, it is not Serializable.
 */
@JsonClass(generateAdapter = true)
class HwRentalAgreementJson(
        @Json(name = "documentId") val documentId: String? = null,
        @Json(name = "rentalName") val rentalName: String? = null,
        @Json(name = "productName") val productName: String? = null,
        @Json(name = "monthlyPayment") val monthlyPayment: Double? = null,
        @Json(name = "serialNumber") val serialNumber: String? = null,
        @Json(name = "agreementNumber") val agreementNumber: String? = null,
        @Json(name = "startDate") val startDate: DateTime? = null,
        @Json(name = "rentalDocumentId") val rentalDocumentId: String? = null,
        @Json(name = "customDocumentId") val customDocumentId: String? = null
)

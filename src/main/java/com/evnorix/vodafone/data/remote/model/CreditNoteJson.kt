package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [CreditNoteJson] model.
 */

@JsonClass(generateAdapter = true)
class CreditNoteJson(
	@Json(name = "creditNoteId") val creditNoteId: String? = null,
	@Json(name = "issueDate") val issueDate: Date? = null,
	@Json(name = "amount") val amount: Double? = null,
	@Json(name = "pdfDocumentCreated") val pdfDocumentCreated: Boolean = false,
	@Json(name = "zipDocumentCreated") val zipDocumentCreated: Boolean = false
)

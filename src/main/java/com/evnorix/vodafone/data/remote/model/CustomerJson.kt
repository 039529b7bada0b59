/*
 * Customer profile parsed by Moshi's generated adapter. When a key is absent, segment defaults to
 * CustomerSegmentJson.UNKNOWN, isGdprRestriction to false and every other field to null. Because
 * segment and isGdprRestriction are non-null, an explicit JSON null for either one makes parsing
 * fail instead of falling back to the default.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerJson(
	@Json(name = "segment") val segment: CustomerSegmentJson = CustomerSegmentJson.UNKNOWN,
	@Json(name = "customerNumber") val customerNumber: String? = null,
	@Json(name = "customerId") val customerId: String? = null,
	@Json(name = "type") val type: String? = null,
	@Json(name = "subtype") val subtype: String? = null,
	@Json(name = "customerName") val customerName: String? = null,
	@Json(name = "tenure") val tenure: Double? = null,
	@Json(name = "email") val email: String? = null,
	@Json(name = "contactPhone") val contactPhone: String? = null,
	@Json(name = "primaryAddress") val primaryAddress: AddressJson? = null,
	@Json(name = "isAccountVerified") val isAccountVerified: Boolean? = null,
	@Json(name = "taxRegistrationNumber") val taxRegistrationNumber: String? = null,
	@Json(name = "companyRegistrationNumber") val companyRegistrationNumber: String? = null,
	@Json(name = "organizationName") val organizationName: String? = null,
	@Json(name = "isGdprRestriction") val isGdprRestriction: Boolean = false
)

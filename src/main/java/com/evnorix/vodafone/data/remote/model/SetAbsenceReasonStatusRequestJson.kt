/*
 * Request body for setting an absence reason on a product instance setting; all seven fields are
 * nullable and default to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * endDate and absenceReasonType are plain strings, so their format is not checked here.
 */
@JsonClass(generateAdapter = true)
class SetAbsenceReasonStatusRequestJson(
        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null,

        @Json(name = "enabled")
        val enabled: Boolean? = null,

        @Json(name = "absenceReasonType")
        val absenceReasonType: String? = null,

        @Json(name = "defaultAction")
        val defaultAction: String? = null,

        @Json(name = "divertToServiceNumber")
        val divertToServiceNumber: String? = null,

        @Json(name = "endDate")
        val endDate: String? = null,

        @Json(name = "customerId")
        val customerId: String? = null
)

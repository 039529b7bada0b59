/*
 * Parses the current absence-reason setting: whether it is on, its type, default action, divert
 * number, end date, exception lists and setting id.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAbsenceReasonStatusResponseJson(
    @Json(name = "enabled") val enabled: Boolean = false,
    @Json(name = "absenceReasonType") val absenceReasonType: String? = null,
    @Json(name = "defaultAction") val defaultAction: String? = null,
    @Json(name = "divertToServiceNumber") val divertToServiceNumber: String? = null,
    @Json(name = "endDate") val endDate: Date? = null,
    @Json(name = "exceptionLists") val exceptionLists: List<String>? = null,
    @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null
) : BaseResponseJson()

/*
 * Codes for pending service orders, one per kind of setting change plus an agent logon; each
 * constant's JSON name equals its own name, and the adapter is not generated. No constant is
 * marked as a fallback, unlike PaymentStatusJson, so an unknown code is handled by whatever enum
 * adapter is in use.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PendingServiceOrderUseCaseCodeJson {
    @Json(name = "CALL_FORWARD_SETTING_CHANGE") CALL_FORWARD_SETTING_CHANGE,
    @Json(name = "CALL_WAITING_SETTING_CHANGE") CALL_WAITING_SETTING_CHANGE,
    @Json(name = "BARRING_BY_CUSTOMER_SETTING_CHANGE") BARRING_BY_CUSTOMER_SETTING_CHANGE,
    @Json(name = "CLIR_SETTING_CHANGE") CLIR_SETTING_CHANGE,
    @Json(name = "WELCOME_SETTING_CHANGE") WELCOME_SETTING_CHANGE,
    @Json(name = "GCLI_SETTING_CHANGE") GCLI_SETTING_CHANGE,
    @Json(name = "ONW_SETTING_AGENT_LOGON") ONW_SETTING_AGENT_LOGON,
    @Json(name = "ABSENCE_REASON_SETTING_CHANGE") ABSENCE_REASON_SETTING_CHANGE
}

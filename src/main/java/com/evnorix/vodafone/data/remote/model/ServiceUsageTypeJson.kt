/*
 * Usage categories parsed from JSON, each mapped to a localized section title and an optional
 * action label, both fetched from Localization on every access.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import app.mobile.core.common.localization.Localization
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ServiceUsageTypeJson {
    /**
     * OTHER carries FallbackEnumValue and is the only constant with no Json name.
     */
    @FallbackEnumValue
    OTHER,

    @Json(name = "voice")
    VOICE,

    @Json(name = "sms")
    SMS,

    @Json(name = "mms")
    MMS,

    @Json(name = "voice_sms")
    VOICE_SMS,

    @Json(name = "data")
    DATA,

    @Json(name = "roaming_data")
    ROAMING_DATA,

    @Json(name = "3rd_party_limit")
    THIRD_PARTY_LIMIT,

    @Json(name = "roaming_voice")
    ROAMING_VOICE;

    val sectionTitle: String
        get() {
            // ROAMING_DATA and ROAMING_VOICE share one title; VOICE_SMS and THIRD_PARTY_LIMIT fall
            // to else and get an empty string, as would any new constant.
            return when (this) {
                DATA -> Localization.getText("usage.data_title")
                VOICE -> Localization.getText("usage.calls_title")
                SMS -> Localization.getText("usage.messages.sms_title")
                MMS -> Localization.getText("usage.messages.mms_title")
                ROAMING_DATA, ROAMING_VOICE -> Localization.getText("usage.roaming_title")
                OTHER -> Localization.getText("other")
                else -> ""
            }
        }

    val actionButtonLabel: String?
        get() {
            // No else branch, so a new constant fails to compile here until listed; only DATA
            // yields a label.
            return when (this) {
                DATA -> Localization.getText("usage.buy.more.data")
                ROAMING_VOICE, VOICE, SMS, MMS, VOICE_SMS, ROAMING_DATA, THIRD_PARTY_LIMIT, OTHER -> null
            }
        }
}

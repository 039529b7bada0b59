/*
 * Service kinds, each tagged with an ApiValue string that ServiceUsageServicesPath reads through
 * ApiValues.serialName; Moshi generates no adapter for this enum.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ServiceUsageServiceType {

    @ApiValue("voice")
    VOICE,

    @ApiValue("sms")
    SMS,

    @ApiValue("voice_sms")
    VOICE_SMS,

    @ApiValue("data")
    DATA,

    @ApiValue("roaming_data")
    ROAMING_DATA,

    /**
     * The wire string starts with a digit, which a Kotlin identifier cannot, so the constant uses
     * a spelled-out name.
     */
    @ApiValue("3rd_party_limit")
    THIRD_PARTY_LIMIT,

    @ApiValue("roaming_voice")
    ROAMING_VOICE,

    @ApiValue("roaming_sms")
    ROAMING_SMS,

    @ApiValue("mms")
    MMS
}

/*
 * Enum of invoice receiving states as sent by the server, with UNKNOWN marked as the fallback
 * value.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InvoiceReceivingTypeJson {
    /**
     * UNKNOWN has no Json name of its own. Every other constant maps to its own server string.
     */
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "NoReceiving")
    NOT_RECEIVING,

    @Json(name = "Receiving")
    RECEIVING,

    @Json(name = "WaitingForVerification")
    WAITING_FOR_VERIFICATION
}

package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import app.shared.core.data.api.ApiValue

@JsonClass(generateAdapter = false)
enum class EnumerationName {

    /**
     * The quoted strings are the names sent to the server, not the constant names.
     */
    @ApiValue("absenceReasonType")
    ABSENCE_REASON_TYPE,

    @ApiValue("absenceReasonDefaultAction")
    ABSENCE_REASON_DEFAULT_ACTION
}

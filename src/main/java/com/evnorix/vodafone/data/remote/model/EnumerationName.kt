/*
 * Enumeration names the API can be asked for, each tied to its wire string through ApiValue,
 * imported here as NamedValue.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import app.shared.core.data.api.ApiValue as NamedValue

@JsonClass(generateAdapter = false)
enum class EnumerationName {

    @NamedValue("absenceReasonType")
    ABSENCE_REASON_TYPE,

    @NamedValue("absenceReasonDefaultAction")
    ABSENCE_REASON_DEFAULT_ACTION
}

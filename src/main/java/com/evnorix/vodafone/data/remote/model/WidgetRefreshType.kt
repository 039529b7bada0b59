/*
 * Refresh kinds; WidgetRefreshHeaderValue looks up each constant's @ApiValue label through the
 * constant's name.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import app.shared.core.data.api.ApiValue

@JsonClass(generateAdapter = false)
enum class WidgetRefreshType {
    @ApiValue("auto") AUTO,
    @ApiValue("manual") MANUAL
}

package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import m.n.a.f.b.c

@JsonClass(generateAdapter = false)
enum class WidgetRefreshType {
    /**
     * The header value comes from these labels, not from the constant names.
     */
    @c("auto") AUTO,
    @c("manual") MANUAL
}

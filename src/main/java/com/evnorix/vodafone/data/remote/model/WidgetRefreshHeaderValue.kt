package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue

class WidgetRefreshHeaderValue(private val type: WidgetRefreshType) {

    // Header value is the label annotated on the enum constant, or empty if none.
    override fun toString(): String {
        // Each enum constant is a public static field under its own name, which is why getField
        // finds it.
        return WidgetRefreshType::class.java.getField(type.name).getAnnotation(ApiValue::class.java)?.value.orEmpty()
    }
}

package com.evnorix.vodafone.data.remote.model

import m.n.a.f.b.c

class WidgetRefreshHeaderValue(private val type: WidgetRefreshType) {

    // Header value is the label annotated on the enum constant, or empty if none.
    override fun toString(): String {
        // Each enum constant is a public static field under its own name, which is why getField
        // finds it.
        return WidgetRefreshType::class.java.getField(type.name).getAnnotation(c::class.java)?.value.orEmpty()
    }
}

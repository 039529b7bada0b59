package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import m.n.a.f.b.d

@JsonClass(generateAdapter = false)
enum class PushNotificationMessageStatus {
    /**
     * Each constant's string equals its constant name exactly.
     */
    @d("DELIVERED")
    DELIVERED,

    @d("READ")
    READ,

    @d("INVALID_LOGIN")
    INVALID_LOGIN,

    @d("EXPIRED")
    EXPIRED
}

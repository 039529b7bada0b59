/*
 * Statuses of a push notification message, each tagged with an ApiValue string equal to the
 * constant's own name. It uses no Moshi @Json names, unlike its siblings.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.JsonClass
import app.shared.core.data.api.ApiValue

@JsonClass(generateAdapter = false)
enum class PushNotificationMessageStatus {
    @ApiValue("DELIVERED")
    DELIVERED,

    @ApiValue("READ")
    READ,

    @ApiValue("INVALID_LOGIN")
    INVALID_LOGIN,

    @ApiValue("EXPIRED")
    EXPIRED
}

/*
 * Request body that sets a Boolean call waiting status on one product instance setting.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetCallWaitingStatusRequestJson(
        @Json(name = "status")
        val status: Boolean? = null,

        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null
)

/*
 * Request body with a Boolean status, a product instance setting id and a groupId, all nullable.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetWelcomeStatusRequestJson(
        @Json(name = "status")
        val status: Boolean? = null,

        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null,

        @Json(name = "groupId")
        val groupId: String? = null
)

/*
 * Carries a groupId alongside the Boolean status and setting id, unlike the two-field status
 * requests.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetGcliStatusRequestJson(
        @Json(name = "status")
        val status: Boolean? = null,

        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null,

        @Json(name = "groupId")
        val groupId: String? = null
)

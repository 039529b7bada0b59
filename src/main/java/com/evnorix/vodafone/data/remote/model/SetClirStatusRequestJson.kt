/*
 * Request body carrying a Boolean status and the product instance setting it targets.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetClirStatusRequestJson(
        @Json(name = "status")
        val status: Boolean? = null,

        @Json(name = "productInstanceSettingId")
        val productInstanceSettingId: String? = null
)

/*
 * A response that carries a redirect URL, which is null when the key is absent, on top of the
 * BaseResponseJson fields.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MpayRedirectResponseJson(
    @Json(name = "redirectUrl") val redirectUrl: String? = null
) : BaseResponseJson()

/*
 * Response reporting promiseToPayEligible on top of whatever BaseResponseJson contributes, and
 * null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PtpStatusResponseJson(
    @Json(name = "promiseToPayEligible")
    val promiseToPayEligible: Boolean? = null
) : BaseResponseJson()

/*
 * Open base that gives webchat response subclasses an optional error object and detail string on
 * top of BaseResponseJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class WebchatResponseJson(

    @Json(name = "error")
    val error: WebchatErrorJson? = null,
    @Json(name = "detail")
    val detail: String? = null

) : BaseResponseJson()

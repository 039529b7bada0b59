/*
 * Decodes a response holding an optional newsMessage object, as a subclass of BaseResponseJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsMessageResponseJson(
        @Json(name = "newsMessage") val newsMessage: NewsMessageJson? = null
) : BaseResponseJson()

/*
 * Decodes a named category whose tags key holds a JSON object read as string-to-string pairs.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsTagCategoryJson(
    @Json(name = "name") val name: String? = null,
    @Json(name = "tags") val tags: Map<String, String>? = null
)

/*
 * Request body that selects news by a list of tag categories, or null when none are given.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsListRequestJson(
        @Json(name = "tagCategories")
        val tagCategories: List<NewsTagCategoryJson>? = null
)

package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** News list. */
@JsonClass(generateAdapter = true)
class NewsListResponseJson(
    @Json(name = "newsMessages")
    val newsMessages: List<NewsListMessageJson>? = null,

    @Json(name = "messageCounts")
    val messageCounts: NewsMessageCountsJson? = null
) : BaseResponseJson()

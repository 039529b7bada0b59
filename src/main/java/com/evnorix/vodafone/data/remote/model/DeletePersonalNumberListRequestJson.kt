/*
 * Request body naming the personal number list to delete; the id may be omitted or null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeletePersonalNumberListRequestJson(
    @Json(name = "personalNumberListId") val personalNumberListId: String? = null
)

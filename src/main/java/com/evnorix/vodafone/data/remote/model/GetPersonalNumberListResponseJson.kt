/*
 * Parses the personal number lists; both the outer list and each of its entries may be null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPersonalNumberListResponseJson(
    @Json(name = "personalNumberLists")
    val personalNumberLists: List<PersonalNumberListJson?>? = null
) : BaseResponseJson()

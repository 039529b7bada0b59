/*
 * Request carrying list name and action pairs together with one productInstanceSettingId; both may
 * be null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalNumberListAssociationRequestJson(
    @Json(name = "personalNumberLists") val personalNumberLists: List<PersonalNumberListAssociationJson>? = null,
    @Json(name = "productInstanceSettingId") val productInstanceSettingId: String? = null
)

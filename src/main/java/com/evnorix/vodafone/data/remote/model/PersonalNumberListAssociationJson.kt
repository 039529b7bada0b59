/*
 * Pairs a personal number list name with an action of type AssociationActionJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalNumberListAssociationJson(
    @Json(name = "name") val name: String? = null,
    @Json(name = "action") val action: AssociationActionJson? = null
)

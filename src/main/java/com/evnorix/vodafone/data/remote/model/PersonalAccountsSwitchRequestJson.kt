/*
 * Request to switch context, giving a ContextModeJson mode, the role id to switch to and an
 * optional preferred service number.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalAccountsSwitchRequestJson(
    @Json(name = "contextMode") val contextMode: ContextModeJson? = null,
    @Json(name = "switchRoleId") val switchRoleId: String? = null,
    @Json(name = "preferredServiceNumber") val preferredServiceNumber: String? = null
)

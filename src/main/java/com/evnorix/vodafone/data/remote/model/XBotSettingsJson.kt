/*
 * Settings wrapper holding a nullable list of XBotSettingsItemJson entries under the settings key.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class XBotSettingsJson(

    @Json(name = "settings")
    val settings: List<XBotSettingsItemJson>? = null
)

/*
 * Context mode read by Moshi from uppercase strings that match each constant's name.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContextModeJson {
	@Json(name = "DEFAULT") DEFAULT,
	@Json(name = "EXPLICIT") EXPLICIT,
	@Json(name = "SILENT") SILENT
}

/*
 * Status of a change-password result, read by Moshi from the exact strings "OK" and "ERROR".
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ChangePasswordStatusJson {
	@Json(name = "OK") OK,
	@Json(name = "ERROR") ERROR
}

/*
 * Pending-order check response. isPending stays false when the key is absent, but an explicit JSON
 * null makes parsing fail.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [CheckPendingServiceOrderResponseJson] Model
 */

@JsonClass(generateAdapter = true)
class CheckPendingServiceOrderResponseJson : BaseResponseJson() {
	@Json(name = "isPending") var isPending: Boolean = false
}

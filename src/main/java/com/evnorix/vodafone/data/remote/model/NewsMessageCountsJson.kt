/*
 * Message and service request counters decoded from JSON, each 0 when missing; the properties are
 * var, so code can change the counts after decoding.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsMessageCountsJson(

		@Json(name = "totalNumberOfMessages")
		var totalNumberOfMessages: Int = 0,

		@Json(name = "numberOfUnreadMessage")
		var numberOfUnreadMessage: Int = 0,

		@Json(name = "totalServiceRequests")
		var totalServiceRequests: Int = 0,

		@Json(name = "newServiceRequests")
		var newServiceRequests: Int = 0,

		@Json(name = "updatedServiceRequests")
		var updatedServiceRequests: Int = 0

) : Serializable

/*
 * Holds a migration date in three optional forms: a Joda DateTime, an offset and a timestamp, each
 * null when absent. Moshi has no built-in DateTime adapter, so reading dateTime depends on one
 * registered with the Moshi instance.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class MigrationDateJson(
    @Json(name = "dateTime") val dateTime: DateTime? = null,
    @Json(name = "offset") val offset: Double? = null,
    @Json(name = "timestamp") val timestamp: Long? = null
)

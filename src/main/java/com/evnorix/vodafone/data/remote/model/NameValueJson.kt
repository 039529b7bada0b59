/*
 * A name and value string pair decoded from JSON, each null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NameValueJson(
        @Json(name = "name") val name: String? = null,
        @Json(name = "value")  val value: String? = null
) : Serializable

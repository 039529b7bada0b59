/*
 * Holds one name and value pair parsed from JSON; either is null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UrlPostParameterJson(

        @Json(name = "name")
        val name: String? = null,
        @Json(name = "value")
        val value: String? = null
)

package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The data ceiling of a shared-data number in GB; null when none is set. */
@JsonClass(generateAdapter = true)
class DataCeilingJson(@Json(name = "limit") val limit: Int? = null)

/*
 * Shared response fields: the update date, and cache validity, which defaults to 1 when absent.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date

import com.squareup.moshi.Json

abstract class BaseResponseJson {
    @Json(name = "updateDate")
    var updateDate: Date? = null

    @Json(name = "cacheValidity")
    var cacheValidity: Long = 1L
}

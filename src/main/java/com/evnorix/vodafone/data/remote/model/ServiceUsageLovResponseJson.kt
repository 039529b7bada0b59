/*
 * Parsed response carrying an optional fupLimits list, read through a null-safe accessor.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.ArrayList

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceUsageLovResponseJson(
        @Json(name = "fupLimits") val fupLimits: List<ServiceLovFupLimitJson>? = null
) : BaseResponseJson() {

    /**
     * Each call returns a new ArrayList, empty when fupLimits is null, so callers may edit it
     * without touching the parsed field.
     */
    fun getLimits(): List<ServiceLovFupLimitJson> {
        return ArrayList<ServiceLovFupLimitJson>()
                .apply { if (fupLimits != null) this.addAll(fupLimits) }
    }
}

/*
 * Wraps the list of service requests. The list is null, not empty, when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceRequestListResponseJson(

    @Json(name = "serviceRequests")
    val serviceRequests: List<ServiceRequestJson>? = null

) : BaseResponseJson()

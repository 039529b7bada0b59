package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parses the virtualBundles list; the list and any element may be null.
 */
@JsonClass(generateAdapter = true)
class GetVirtualBundleResponseJson(
    @Json(name = "virtualBundles") val virtualBundles: List<VirtualBundleJson?>? = null
) : BaseResponseJson()

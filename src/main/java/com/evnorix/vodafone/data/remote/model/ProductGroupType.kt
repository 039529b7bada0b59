/*
 * Lists the kinds of product group by their JSON names Choice, OptionalChoice, Standard and Multi.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductGroupType {
    /**
     * UNKNOWN has no JSON name and carries the FallbackEnumValue mark.
     */
    @FallbackEnumValue
    UNKNOWN,
    @Json(name = "Choice")
    CHOICE,
    @Json(name = "OptionalChoice")
    OPTIONAL_CHOICE,
    @Json(name = "Standard")
    STANDARD,
    @Json(name = "Multi")
    MULTI_CHOICE
}

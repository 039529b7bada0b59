/*
 * Names the actions a product allows, tagging add, remove and modify with the same string for both
 * JSON and ApiValue.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue

import app.shared.core.data.api.ApiValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductEligibleActionJson {
    /**
     * NONE has no JSON or API name and carries the FallbackEnumValue mark.
     */
    @FallbackEnumValue
    NONE,
    @Json(name = "add")
    @ApiValue("add")
    ADD,
    @Json(name = "remove")
    @ApiValue("remove")
    REMOVE,
    @Json(name = "modify")
    @ApiValue("modify")
    MODIFY
}

/*
 * Lists the kinds of control a product switch is shown with, decoded from the JSON strings
 * OnOffSwitch and ArrowButton.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductSwitchControlTypeJson {
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "OnOffSwitch")
    SWITCH,

    @Json(name = "ArrowButton")
    ARROW
}

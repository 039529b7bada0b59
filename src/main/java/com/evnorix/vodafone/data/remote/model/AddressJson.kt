/*
 * Mutable postal address model whose fields Moshi sets after constructing it; every field defaults
 * to null, and country is a list of LocalizationStringJson values.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddressJson {

    @Json(name = "city")
    var city: String? = null

    @Json(name = "country")
    var country: List<LocalizationStringJson>? = null

    @Json(name = "street")
    var street: String? = null

    @Json(name = "streetNumber")
    var streetNumber: String? = null

    @Json(name = "zip")
    var zip: String? = null
}

/*
 * Result of a product search: a product list, a searchFailed flag and error messages. The list may
 * be null, and so may each entry in it.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchMteProductsResponseJson(

    @Json(name = "products")
    val products: List<MteProductJson>? = null,

    @Json(name = "searchFailed")
    val searchFailed: Boolean? = null,

    @Json(name = "errorMessages")
    val errorMessages: List<String?>? = null

)

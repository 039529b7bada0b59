/*
 * Decodes sales transaction status strings, matching each constant by its exact @Json name, so
 * "InProgress" becomes IN_PROGRESS but "inprogress" does not.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SalesTransactionStatusJson constructor() {

    @Json(name = "Created")
    CREATED,

    @Json(name = "InProgress")
    IN_PROGRESS,

    @Json(name = "Completed")
    COMPLETED,

    @Json(name = "Canceled")
    CANCELED,

    @Json(name = "Error")
    ERROR

}

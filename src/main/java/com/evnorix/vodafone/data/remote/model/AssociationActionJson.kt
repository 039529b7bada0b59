/*
 * Associate or disassociate action, written by Moshi's built-in enum adapter under the lowercase
 * Json names.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AssociationActionJson {
    @Json(name = "associate")
    ASSOCIATE,

    @Json(name = "disassociate")
    DISASSOCIATE
}

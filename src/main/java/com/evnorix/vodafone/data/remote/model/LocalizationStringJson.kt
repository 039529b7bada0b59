/*
 * Moshi-mapped localized text entry with a title and text tagged with a language, made
 * Serializable so it can be passed as a Java-serialized object.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalizationStringJson(
    @Json(name = "text")
    val text: String? = null,

    @Json(name = "language")
    val language: String? = null,

    @Json(name = "title")
    val title: String? = null,

) :Serializable

/*
 * Describes one service request parsed from JSON. title defaults to "" and both permission flags
 * default to false when absent; every other field stays null. String, Date, Boolean and enum
 * values are all serializable, so the whole object can go through Java serialization.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Adding a field of a non-serializable type would make Java serialization of this class fail at
 * runtime.
 */
@JsonClass(generateAdapter = true)
class ServiceRequestJson(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "number")
    val number: String? = null,

    @Json(name = "state")
    val state: ServiceRequestStateJson? = null,

    @Json(name = "subject")
    val subject: String? = null,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "lastUpdateDate")
    val lastUpdateDate: Date? = null,

    @Json(name = "expectedResolutionDate")
    val expectedResolutionDate: Date? = null,

    @Json(name = "closedDate")
    val closedDate: Date? = null,

    @Json(name = "stateName")
    val stateName: String? = null,

    @Json(name = "canEscalate")
    val canEscalate: Boolean = false,

    @Json(name = "canWriteToManager")
    val canWriteToManager: Boolean = false

) : Serializable

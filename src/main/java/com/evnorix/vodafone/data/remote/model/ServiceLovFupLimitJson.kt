/*
 * Holds one FUP limit entry parsed from JSON. Sizes, including the byte count, arrive as strings,
 * so callers must convert them before any arithmetic.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServiceLovFupLimitJson(

    @Json(name = "fupLimitId")
    val fupLimitId: Int? = null,

    @Json(name = "fupLimitSize")
    val fupLimitSize: String? = null,

    @Json(name = "fupLimitSizeInBytes")
    val fupLimitSizeInBytes: String? = null,

    @Json(name = "fupLimitUnit")
    val fupLimitUnit: String? = null,

    @Json(name = "isFupLimitUnlimited")
    val isFupLimitUnlimited: Boolean? = null

) {

    /**
     * Written out because this is a plain class, not a data class, so the inherited toString would
     * print only the class name and hash code. Null fields print as "null".
     */
    override fun toString(): String =
        "ServiceLovFupLimitJson(fupLimitId=$fupLimitId, fupLimitSize=$fupLimitSize, " +
            "fupLimitSizeInBytes=$fupLimitSizeInBytes, fupLimitUnit=$fupLimitUnit, " +
            "isFupLimitUnlimited=$isFupLimitUnlimited)"

}

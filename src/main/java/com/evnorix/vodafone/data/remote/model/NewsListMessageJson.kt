/*
 * One news message in a list, with its own identity and order: two messages are equal when their
 * ids match, and sorting puts read messages before unread ones, then orders by validFrom, oldest
 * first.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NewsListMessageJson(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "validFrom")
    val validFrom: Date? = null,

    @Json(name = "subject")
    val subject: String? = null,

    @Json(name = "readStatus")
    val readStatus: Boolean = false,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "messageTemplate")
    val messageTemplate: String? = null,

    @Json(name = "source")
    val source: String? = null
) : Comparable<NewsListMessageJson> {

    override fun equals(other: Any?): Boolean {
        return other is NewsListMessageJson && other.id == this.id
    }

    /**
     * Hashes only the id to match equals; two messages with null ids are equal and both hash to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun compareTo(other: NewsListMessageJson): Int {
        return if (this.readStatus && !other.readStatus) {
            -1
        } else if (!this.readStatus && other.readStatus) {
            1
        } else {
            // If either date is null, the pair ranks equal, so under a stable sort undated
            // messages keep their relative position.
            if (this.validFrom != null && other.validFrom != null)
                this.validFrom.compareTo(other.validFrom)

            else 0
        }
    }
}

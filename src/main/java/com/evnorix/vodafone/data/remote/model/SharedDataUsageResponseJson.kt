/*
 * Decodes a shared-usage reply into a group id, the memberFupSettings flag, a pooled
 * SharedUsageJson total and per-member entries. Missing keys leave nulls, or false for the flag.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SharedDataUsageResponseJson(
        @Json(name = "groupId")
        val groupId: String? = null,
        @Json(name = "memberFupSettings")
        val memberFupSettings: Boolean = false,
        @Json(name = "totalUsage")
        val totalUsage: SharedUsageJson? = null,
        @Json(name = "memberUsages")
        val memberUsages: List<MemberUsageJson>? = null

):BaseResponseJson()

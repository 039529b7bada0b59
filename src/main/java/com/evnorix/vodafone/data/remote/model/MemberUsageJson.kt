/*
 * Pairs a member's details with its shared usage, and orders members so that the group master
 * comes first and the rest follow by subscription name.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MemberUsageJson(
    @Json(name = "memberDetail") val memberDetail: MemberDetailJson? = null,
    @Json(name = "memberUsage") val memberUsage: SharedUsageJson? = null
): Comparable<MemberUsageJson> {
    override fun compareTo(other: MemberUsageJson): Int {
        // The master check runs before any name comparison, so a master sorts ahead of every
        // non-master whatever the names are.
        if (memberDetail?.isGroupMaster == true) {
            return -1
        } else if (other.memberDetail?.isGroupMaster == true) {
            return 1
        }

        val name = memberDetail?.subscriptionName
        val otherName = other.memberDetail?.subscriptionName
        // Members with no subscription name sort after named ones. For example, "Anna" against
        // null gives -1, and two unnamed members compare as equal. Named members compare with
        // String.compareTo, which is case-sensitive.
        return if (name == null && otherName == null) {
            0
        } else if (otherName == null) {
            -1
        } else if (name == null) {
            1
        } else {
            name.compareTo(otherName)
        }
    }
}

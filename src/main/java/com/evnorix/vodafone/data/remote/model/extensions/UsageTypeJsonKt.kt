/*
 * Classifies a list of usage types by matching its members against the groups in UsageTypes or
 * against fixed pairs. Most checks pass if any element matches. isInternational, isOffnet and
 * isOnnet also need exactly one element, so a mixed list fails them.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.UsageTypeJson

inline val List<UsageTypeJson>.hasOffnet: Boolean
    get() = size >= 1 && any { UsageTypes.OFFNET_TYPES.contains(it) }

fun List<UsageTypeJson>.isAllnet(): Boolean {
    // Needs both halves of one pair: [VOICE_ONNET, VOICE_OFFNET] is true, while [VOICE_ONNET,
    // SMS_OFFNET] is false.
    return this.containsAll(listOf(UsageTypeJson.VOICE_ONNET, UsageTypeJson.VOICE_OFFNET))
            || this.containsAll(listOf(UsageTypeJson.SMS_ONNET, UsageTypeJson.SMS_OFFNET))
}

fun List<UsageTypeJson>.isDas(): Boolean {
    return any { UsageTypes.DAS_TYPES.contains(it) }
}

fun List<UsageTypeJson>.isData(): Boolean {
    return any { it == UsageTypeJson.DATA }
}

fun List<UsageTypeJson>.isInternational(): Boolean {
    return size == 1 && any { UsageTypes.INTERNATIONAL_TYPES.contains(it) }
}

fun List<UsageTypeJson>.isOffnet(): Boolean {
    return size == 1 && any { it == UsageTypeJson.VOICE_OFFNET || it == UsageTypeJson.SMS_OFFNET }
}

fun List<UsageTypeJson>.isOnnet(): Boolean {
    return size == 1 && any { UsageTypes.ONNET_TYPES.contains(it) }
}

fun List<UsageTypeJson>.isRData(): Boolean {
    return any { UsageTypes.RDATA_TYPES.contains(it) }
}

fun List<UsageTypeJson>.isRVoice(): Boolean {
    return any { UsageTypes.RVOICE_TYPES.contains(it) }
}

/**
 * The zones must agree: DAS_ZONE1 here with RDATA_ZONE2 in roamingTypes gives false.
 */
fun List<UsageTypeJson>.isRoamingDas(roamingTypes: List<UsageTypeJson>): Boolean {
    return (this.contains(UsageTypeJson.DAS_ZONE1) && roamingTypes.contains(UsageTypeJson.RDATA_ZONE1))
            || (this.contains(UsageTypeJson.DAS_ZONE2) && roamingTypes.contains(UsageTypeJson.RDATA_ZONE2))
}

fun List<UsageTypeJson>.isSms(): Boolean {
    return any { UsageTypes.SMS_TYPES.contains(it) }
}

fun List<UsageTypeJson>.isVoice(): Boolean {
    return any { UsageTypes.VOICE_TYPES.contains(it) }
}

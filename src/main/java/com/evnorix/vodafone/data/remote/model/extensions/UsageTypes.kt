/*
 * Defines the fixed groups of usage types that the list checks test with contains.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.UsageTypeJson

object UsageTypes {
    val RDATA_TYPES = arrayOf(UsageTypeJson.RDATA_ZONE1, UsageTypeJson.RDATA_ZONE2,
            UsageTypeJson.RDATA_ZONE3)

    val RDATA_DAS_TYPES = arrayOf(UsageTypeJson.RDATA, UsageTypeJson.RDATA_ZONE1_DAS,
            UsageTypeJson.RDATA_ZONE2_DAS, UsageTypeJson.RDATA_ZONE3_DAS)

    val SMS_TYPES = arrayOf(UsageTypeJson.SMS_ONNET, UsageTypeJson.SMS_OFFNET,
            UsageTypeJson.SMS_INTER)
    val VOICE_TYPES = arrayOf(UsageTypeJson.VOICE_ONNET, UsageTypeJson.VOICE_OFFNET,
            UsageTypeJson.VOICE_INTER)

    val RVOICE_TYPES = arrayOf(UsageTypeJson.RVOICE1, UsageTypeJson.RVOICE2,
            UsageTypeJson.RVOICE3)

    val DAS_TYPES = arrayOf(UsageTypeJson.DAS_ZONE1, UsageTypeJson.DAS_ZONE2)

    /**
     * Mixes voice, SMS and roaming data, so isInternational is true for a lone RDATA_ZONE2 as well
     * as for a lone VOICE_INTER.
     */
    val INTERNATIONAL_TYPES = arrayOf(
            UsageTypeJson.VOICE_INTER, UsageTypeJson.VOICE_INTER_WORLD,
            UsageTypeJson.SMS_INTER, UsageTypeJson.SMS_INTER_EURASIA,
            UsageTypeJson.RDATA, UsageTypeJson.RDATA_ZONE1, UsageTypeJson.RDATA_ZONE2,
            UsageTypeJson.RDATA_ZONE3,
            UsageTypeJson.VOICE_INTER_REGION1)

    /**
     * A one-element list holding either value makes isOnnet true.
     */
    val ONNET_TYPES = arrayOf(UsageTypeJson.VOICE_ONNET, UsageTypeJson.SMS_ONNET)
    /**
     * hasOffnet accepts these in a list of any length, while isOffnet needs a single element.
     */
    val OFFNET_TYPES = arrayOf(UsageTypeJson.VOICE_OFFNET, UsageTypeJson.SMS_OFFNET)
}

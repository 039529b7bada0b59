/*
 * Lists the usage categories, each bound by its @Json name to one exact colon-separated wire
 * string. With generateAdapter set to false, no adapter class is generated for the enum, and the
 * mapping follows the @Json names.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class UsageTypeJson {
	@FallbackEnumValue UNKNOWN,
	@Json(name = "voice:onnet") VOICE_ONNET,
	@Json(name = "voice:onnet:weekend") VOICE_ONNET_WEEKEND,
	@Json(name = "voice:offnet") VOICE_OFFNET,
	@Json(name = "voice:international") VOICE_INTER,
	@Json(name = "voice:international:eu") VOICE_INTER_EU,
	@Json(name = "voice:international:world") VOICE_INTER_WORLD,
	@Json(name = "voice:international:region1") VOICE_INTER_REGION1,
	@Json(name = "voice:special:care") VOICE_SPECIAL_CARE,
	@Json(name = "voice:fixnet") VOICE_FIXNET,
	@Json(name = "sms:onnet") SMS_ONNET,
	@Json(name = "sms:onnet:weekend") SMS_ONNET_WEEKEND,
	@Json(name = "sms:offnet") SMS_OFFNET,
	@Json(name = "sms:international") SMS_INTER,
	@Json(name = "sms:international:eurasia") SMS_INTER_EURASIA,
	@Json(name = "rvoice:zone1") RVOICE1,
	@Json(name = "rvoice:zone2") RVOICE2,
	@Json(name = "rvoice:zone3") RVOICE3,
	/**
	 * The MMS, DATA and RDATA names end in a colon, so the wire string must include it; the plain
	 * "rdata:" and "rdata:zone1" are separate constants.
	 */
	@Json(name = "mms:") MMS,
	@Json(name = "data:") DATA,
	@Json(name = "rdata:") RDATA,
	@Json(name = "rdata:zone1") RDATA_ZONE1,
	@Json(name = "rdata:zone2") RDATA_ZONE2,
	@Json(name = "rdata:zone3") RDATA_ZONE3,
	@Json(name = "rdata:zone1:das") RDATA_ZONE1_DAS,
	@Json(name = "rdata:zone2:das") RDATA_ZONE2_DAS,
	@Json(name = "rdata:zone3:das") RDATA_ZONE3_DAS,
	@Json(name = "usageperiod:das001:zone1") DAS_ZONE1,
	@Json(name = "usageperiod:das001:zone2") DAS_ZONE2,
	@Json(name = "usageperiod:prp001:zone1") PRP_ZONE1,
	@Json(name = "rsms:zone1") RSMS_ZONE1,
	@Json(name = "rsms:zone2") RSMS_ZONE2,
	@Json(name = "rsms:zone1:prp") RSMS_ZONE1_PRP,
	@Json(name = "rvoice:zone1:prp") RVOICE_ZONE1_PRP,
	@Json(name = "rmms:zone1:prp") RMMS_ZONE1_PRP
}

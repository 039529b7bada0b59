/*
 * Spending item type read from uppercase JSON strings; UNKNOWN has no JSON name and carries the
 * FallbackEnumValue marker. The icon property and two flag functions give display values for each
 * constant, each chosen by a when over this.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@Suppress("EnumEntryName")
enum class CurrentSpendingItemTypeJson {
	@FallbackEnumValue UNKNOWN,
	@Json(name = "RECURRING") RECURRING,
	@Json(name = "NONRECURRING") NONRECURRING,
	@Json(name = "VOICE_USAGE") VOICE_USAGE,
	@Json(name = "DATA_USAGE") DATA_USAGE,
	@Json(name = "WAP_USAGE") WAP_USAGE,
	@Json(name = "FAX_USAGE") FAX_USAGE,
	@Json(name = "SMS_USAGE") SMS_USAGE,
	@Json(name = "MMS_USAGE") MMS_USAGE,
	@Json(name = "LIVE_USAGE") LIVE_USAGE,
	@Json(name = "SERVICES_USAGE") SERVICES_USAGE,
	@Json(name = "THIRD_PARTY_USAGE") THIRD_PARTY_USAGE,
	@Json(name = "OTHER_USAGE") OTHER_USAGE,
	@Json(name = "INSTALLMENT") INSTALLMENT,
	@Json(name = "HW_RENTAL") HW_RENTAL;

	/**
	 * Nine types have their own drawable. All the others, including UNKNOWN, RECURRING and
	 * WAP_USAGE, fall through to ic_money.
	 */
	val icon: Int
		get() = when (this) {
			NONRECURRING -> R.drawable.ic_account
			VOICE_USAGE -> R.drawable.ic_call_grey
			SMS_USAGE -> R.drawable.ic_sms_grey
			MMS_USAGE -> R.drawable.ic_photos
			DATA_USAGE -> R.drawable.ic_data
			SERVICES_USAGE -> R.drawable.ic_connected_devices
			THIRD_PARTY_USAGE -> R.drawable.ic_shopping_checkout
			HW_RENTAL -> R.drawable.ic_tv
			INSTALLMENT -> R.drawable.ic_withdraw
			else -> R.drawable.ic_money
		}

	/**
	 * Returns true only for THIRD_PARTY_USAGE; every other constant, including UNKNOWN, returns
	 * false.
	 */
	fun hasArrowVisible(): Boolean =
		when (this) {
			THIRD_PARTY_USAGE -> true
			else -> false
		}

	/**
	 * The reverse rule: only VOICE_USAGE and SMS_USAGE return false, so DATA_USAGE, for example,
	 * returns true.
	 */
	fun hasIconPadding(): Boolean =
		when (this) {
			VOICE_USAGE, SMS_USAGE -> false
			else -> true
		}
}

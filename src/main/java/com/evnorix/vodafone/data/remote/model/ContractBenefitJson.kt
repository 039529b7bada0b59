/*
 * Contract benefit whose JSON keys start with a capital letter, unlike the other models; every
 * field stays null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContractBenefitJson {
	@Json(name = "RewardType") var rewardType: String? = null
	@Json(name = "AssetStatus") var assetStatus: String? = null
	@Json(name = "RewardName") var rewardName: List<LocalizationStringJson>? = null
}

/*
 * Response body whose only addition to BaseResponseJson is a nullable list of installment
 * contracts under the key hsiContracts.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HandsetInstallmentContractsResponseJson(
    @Json(name = "hsiContracts") val hsiContracts: List<HsiContractJson>? = null
) : BaseResponseJson()

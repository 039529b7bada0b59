/*
 * Holds a decoded response with mslAmount, contract period dates, contract number, flags and a
 * document list, on top of whatever BaseResponseJson adds.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * mslAmount stays 0.0 when its key is missing, so an absent amount reads the same as zero.
 */
@JsonClass(generateAdapter = true)
class BmslInfoResponseJson(
    @Json(name = "mslAmount") var mslAmount: Double = 0.0,
    @Json(name = "contractPeriodStartDate") var contractPeriodStartDate: Date? = null,
    @Json(name = "contractPeriodEndDate") var contractPeriodEndDate: Date? = null,
    @Json(name = "contractNumber") var contractNumber: String? = null,
    @Json(name = "flags") val flags: MslFlagsJson? = null,
    @Json(name = "documents") val documents: List<BmslInfoDocumentJson>? = null
) : BaseResponseJson() {

    @JsonClass(generateAdapter = true)
    class BmslInfoDocumentJson(
        @Json(name = "documentId") val documentId: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "type") val type: String? = null
    )
}

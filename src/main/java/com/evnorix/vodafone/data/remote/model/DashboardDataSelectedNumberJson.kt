/*
 * Describes the data allowance of the selected number, decoded from JSON by Moshi and also
 * passable between Android components as Parcelable or Serializable.
 */
package com.evnorix.vodafone.data.remote.model

import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class DashboardDataSelectedNumberJson(
    @Json(name = "totalAmount")
    val totalAmount: Double? = null,

    @Json(name = "totalUnit")
    val totalUnit: UnitOfMeasurementJson? = null,

    @Json(name = "remainingAmount")
    val remainingAmount: Double? = null,

    @Json(name = "sharedRemaining")
    val sharedRemaining: Double? = null,

    @Json(name = "remainingUnit")
    val remainingUnit: UnitOfMeasurementJson? = null,

    @Json(name = "remainingPercentage")
    val remainingPercentage: Double? = null
): Serializable, Parcelable

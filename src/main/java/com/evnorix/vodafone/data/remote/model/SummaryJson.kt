/*
 * Holds a billing period summary parsed from JSON and lets it travel between Android components as
 * a Parcelable. writeToParcel and createFromParcel must walk the fields in the same order. Each
 * nullable number or flag is preceded by an int marker, 1 when present and 0 when null, while both
 * DateTime fields go through Java serialization.
 */
package com.evnorix.vodafone.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import java.io.Serializable

@JsonClass(generateAdapter = true)
class SummaryJson(
    @Json(name = "totalDueAmount")
    val totalDueAmount: Double? = null,
    @Json(name = "totalAmount")
    val totalAmount: Double? = null,
    @Json(name = "periodDateStart")
    val periodDateStart: DateTime? = null,
    @Json(name = "periodDateEnd")
    val periodDateEnd: DateTime? = null,
    @Json(name = "daysUntilPeriodEnd")
    val daysUntilPeriodEnd: Int? = null,
    @Json(name = "isProrating")
    val isProrating: Boolean? = null
) : Serializable, Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SummaryJson> {
            override fun createFromParcel(parcel: Parcel): SummaryJson {
                // Kotlin evaluates named arguments in the order written, so these reads follow
                // writeToParcel's order; a marker of 0 yields null without reading a value.
                return SummaryJson(
                    totalDueAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    periodDateStart = parcel.readSerializable() as DateTime?,
                    periodDateEnd = parcel.readSerializable() as DateTime?,
                    daysUntilPeriodEnd = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isProrating = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SummaryJson?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let returns Unit here, not null, so the elvis branch runs only when the value is null:
        // 5.0 writes 1 then 5.0, while null writes just 0.
        totalDueAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        totalAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)

        parcel.writeSerializable(periodDateStart)
        parcel.writeSerializable(periodDateEnd)

        daysUntilPeriodEnd?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        isProrating?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }
}

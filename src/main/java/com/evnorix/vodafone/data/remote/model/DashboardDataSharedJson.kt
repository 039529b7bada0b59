/*
 * Holds a data allowance (total, remaining, their units and remaining percentage) parsed by Moshi,
 * and also implements Parcelable so it can be passed through an Android Parcel. writeToParcel
 * writes the five fields in declaration order, each behind an int presence flag, and CREATOR reads
 * them back in the same order. Adding, removing or reordering a field means changing both sides in
 * step.
 */
package com.evnorix.vodafone.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardDataSharedJson(
    @Json(name = "totalAmount") val totalAmount: Double? = null,
    @Json(name = "totalUnit") val totalUnit: UnitOfMeasurementJson? = null,
    @Json(name = "remainingAmount") val remainingAmount: Double? = null,
    @Json(name = "remainingUnit") val remainingUnit: UnitOfMeasurementJson? = null,
    @Json(name = "remainingPercentage") val remainingPercentage: Double? = null,
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardDataSharedJson> =
            object : Parcelable.Creator<DashboardDataSharedJson> {
                // Each readInt consumes one presence flag, and a non-zero flag is followed by the
                // value itself. Units are rebuilt from their enum name with valueOf, which throws
                // if the parcel holds a name that is not a constant.
                override fun createFromParcel(source: Parcel): DashboardDataSharedJson =
                    DashboardDataSharedJson(
                        if (source.readInt() == 0) null else source.readDouble(),
                        if (source.readInt() == 0) null else UnitOfMeasurementJson.valueOf(source.readString()!!),
                        if (source.readInt() == 0) null else source.readDouble(),
                        if (source.readInt() == 0) null else UnitOfMeasurementJson.valueOf(source.readString()!!),
                        if (source.readInt() == 0) null else source.readDouble())

                override fun newArray(size: Int): Array<DashboardDataSharedJson?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value is preceded by a presence flag: 0 when null, 1 followed by the value otherwise
        if (totalAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(totalAmount)
        }
        if (totalUnit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Writing the enum name rather than its ordinal keeps the parcel tied to constant
            // names, which the valueOf call in CREATOR depends on.
            dest.writeString(totalUnit.name)
        }
        if (remainingAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(remainingAmount)
        }
        if (remainingUnit == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(remainingUnit.name)
        }
        if (remainingPercentage == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(remainingPercentage)
        }
    }
}

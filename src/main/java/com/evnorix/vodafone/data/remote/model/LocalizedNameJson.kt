/*
 * Two-variant name read by Moshi from the cze and eng keys, which can also be passed between
 * Android components as a Parcelable.
 */
package com.evnorix.vodafone.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class LocalizedNameJson(
    @Json(name = "cze")
    val cze: String? = null,

    @Json(name = "eng")
    val eng: String? = null,

) :Serializable, Parcelable {

    override fun toString(): String {
        // Returns eng when present, then cze, and an empty string when both are null.
        return eng ?: cze ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match createFromParcel, which reads cze first and then eng.
        dest.writeString(cze);
        dest.writeString(eng);
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedNameJson> = object : Parcelable.Creator<LocalizedNameJson> {
            override fun createFromParcel(source: Parcel): LocalizedNameJson {
                // This always builds the base class, so a subclass instance comes back as plain
                // LocalizedNameJson.
                return LocalizedNameJson(
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<LocalizedNameJson?> {
                return arrayOfNulls(size)
            }
        }
    }
}

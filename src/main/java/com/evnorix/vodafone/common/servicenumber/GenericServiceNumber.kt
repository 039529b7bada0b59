/*
 * Holds a number that has no country code, together with the string it was parsed from, and
 * carries both through a Parcel. Equality and hashing use only the number, so numbers parsed from
 * differently formatted strings compare equal. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.evnorix.vodafone.common.servicenumber

import android.os.Parcel
import android.os.Parcelable

/**
 * Service number without a country code
 */
class GenericServiceNumber (
    private val originalString: String,
    private val number: String
) : ServiceNumber() {

    override fun getNumber(): String = number

    override fun getOriginalString(): String = originalString

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a number of another ServiceNumber type is never equal to
        // this one, even if getNumber matches.
        if (GenericServiceNumber::class.java != other?.javaClass) return false

        other as GenericServiceNumber

        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        return number.hashCode()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalString)
        parcel.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<GenericServiceNumber> {
        override fun createFromParcel(parcel: Parcel): GenericServiceNumber {
            // Reads back in the order writeToParcel wrote: originalString first, then number.
            return GenericServiceNumber(parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<GenericServiceNumber?> {
            return arrayOfNulls(size)
        }
    }

}

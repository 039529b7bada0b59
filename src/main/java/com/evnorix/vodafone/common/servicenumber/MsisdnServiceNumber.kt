/*
 * Holds an MSISDN split into country code and number, along with its source string, and carries
 * all three through a Parcel. Equality and hashing use the country code and number but ignore the
 * original string. The parcel read order must match the write order.
 */
package com.evnorix.vodafone.common.servicenumber

import android.os.Parcel
import android.os.Parcelable

/**
 * MSISDN service number with a separate country code
 */
class MsisdnServiceNumber(
    private val originalString: String,
    private val countryCode: String,
    private val number: String
) : ServiceNumber() {

    override fun getNumber(): String = number

    override fun getOriginalString(): String = originalString

    fun getCountryCode(): String = countryCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A GenericServiceNumber with the same digits is never equal to this, because classes must
        // match exactly.
        if (MsisdnServiceNumber::class.java != other?.javaClass) return false

        other as MsisdnServiceNumber

        if (countryCode != other.countryCode) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryCode.hashCode()
        // Combines the two fields as 31 * countryCode.hashCode() + number.hashCode(), so objects
        // that are equal under equals hash alike.
        result = 31 * result + number.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalString)
        parcel.writeString(countryCode)
        parcel.writeString(number)
    }

    companion object CREATOR : Parcelable.Creator<MsisdnServiceNumber> {
        override fun createFromParcel(parcel: Parcel): MsisdnServiceNumber {
            // Arguments are read in write order: originalString, countryCode, number.
            return MsisdnServiceNumber(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<MsisdnServiceNumber?> {
            return arrayOfNulls(size)
        }
    }

}

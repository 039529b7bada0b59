/*
 * Carries an optional service number to the roaming calculator screen as a Parcelable.
 * writeToParcel and createFromParcel each handle exactly one string.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class RoamingCalculatorActivityArgs(val serviceNumber : String?) : ActivityArgs<RoamingCalculatorActivity> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoamingCalculatorActivityArgs> {
            override fun createFromParcel(parcel: Parcel): RoamingCalculatorActivityArgs {
                // Reads back the single string that writeToParcel wrote, so any new field must be
                // written and read in the same order.
                return RoamingCalculatorActivityArgs(parcel.readString())
            }

            override fun newArray(size: Int): Array<RoamingCalculatorActivityArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}

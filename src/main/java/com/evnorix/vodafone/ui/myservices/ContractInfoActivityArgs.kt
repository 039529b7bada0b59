/*
 * Carries an optional ServiceNumber as the navigation arguments for ContractInfoActivity. It is
 * written to a Parcel as a single nested parcelable and rebuilt from it.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class ContractInfoActivityArgs(val serviceNumber: ServiceNumber?) : ActivityArgs<ContractInfoActivity> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(serviceNumber, flags)
    }

    companion object CREATOR : Parcelable.Creator<ContractInfoActivityArgs> {
        /**
         * This reads back exactly the one parcelable that writeToParcel wrote, using this class's
         * class loader, so a null service number comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = ContractInfoActivityArgs(parcel.readParcelable(ContractInfoActivityArgs::class.java.classLoader))

        override fun newArray(size: Int): Array<ContractInfoActivityArgs?> = arrayOfNulls(size)
    }
}

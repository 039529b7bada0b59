/*
 * Carries the selected role id, the role type and the current service number to
 * AccountSelectionSubscriptionsActivity through a Parcel. writeToParcel and CREATOR must use the
 * same order: id string, then enum name, then the Parcelable number.
 */
package com.evnorix.vodafone.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.GrantedRoleTypeJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

internal class AccountSelectionSubscriptionsActivityArgs(
    val selectedRoleId: String,
    val selectedRoleType: GrantedRoleTypeJson,
    val currentServiceNumber: ServiceNumber
) : ActivityArgs<AccountSelectionSubscriptionsActivity> {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountSelectionSubscriptionsActivityArgs> {
            // Reads in the same order as writeToParcel. A missing value throws through !!, and an
            // unknown enum name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): AccountSelectionSubscriptionsActivityArgs =
                AccountSelectionSubscriptionsActivityArgs(
                    selectedRoleId = parcel.readString()!!,
                    selectedRoleType = GrantedRoleTypeJson.valueOf(parcel.readString()!!),
                    currentServiceNumber = parcel.readParcelable<ServiceNumber>(
                        AccountSelectionSubscriptionsActivityArgs::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<AccountSelectionSubscriptionsActivityArgs?> =
                arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedRoleId)
        // The enum is stored by name, so reordering its constants is harmless, but renaming one
        // breaks reading.
        parcel.writeString(selectedRoleType.name)
        parcel.writeParcelable(currentServiceNumber, flags)
    }
}

/*
 * Holds the result the subscriptions screen returns with RESULT_OK: the chosen role id and service
 * number. It is parcelled as a string followed by a nested Parcelable, and CREATOR reads the two
 * back in that order.
 */
package com.evnorix.vodafone.ui.settings

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.common.servicenumber.ServiceNumber

class SettingsWidgetEmailSubscriptionsActivityResult(
    val selectedRoleId: String,
    val selectedServiceNumber: ServiceNumber,
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsWidgetEmailSubscriptionsActivityResult> =
            object : Parcelable.Creator<SettingsWidgetEmailSubscriptionsActivityResult> {
                override fun createFromParcel(source: Parcel): SettingsWidgetEmailSubscriptionsActivityResult =
                    SettingsWidgetEmailSubscriptionsActivityResult(
                        selectedRoleId = source.readString()!!,
                        selectedServiceNumber = source.readParcelable<ServiceNumber>(SettingsWidgetEmailSubscriptionsActivityResult::class.java.classLoader)!!,
                    )

                override fun newArray(size: Int): Array<SettingsWidgetEmailSubscriptionsActivityResult?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedRoleId)
        // The caller's flags are passed through to the nested parcelable.
        parcel.writeParcelable(selectedServiceNumber, flags)
    }
}

/*
 * Holds the launch arguments for the subscriptions screen and writes them to a Parcel in a fixed
 * order: role id, then role type as its enum name, then the optional role name. CREATOR reads them
 * back in that same order.
 */
package com.evnorix.vodafone.ui.settings

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.data.remote.model.GrantedRoleTypeJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class SettingsWidgetEmailSubscriptionsActivityArgs(
    val selectedRoleId: String,
    val selectedRoleType: GrantedRoleTypeJson,
    val selectedRoleName: String?,
) : ActivityArgs<SettingsWidgetEmailSubscriptionsActivity> {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsWidgetEmailSubscriptionsActivityArgs> =
            object : Parcelable.Creator<SettingsWidgetEmailSubscriptionsActivityArgs> {
                // The reads must match the write order in writeToParcel. A null id or type throws
                // on !!, and an unknown type name makes valueOf throw IllegalArgumentException.
                override fun createFromParcel(source: Parcel): SettingsWidgetEmailSubscriptionsActivityArgs =
                    SettingsWidgetEmailSubscriptionsActivityArgs(
                        selectedRoleId = source.readString()!!,
                        selectedRoleType = source.readString().let {
                            GrantedRoleTypeJson.valueOf(it!!)
                        },
                        selectedRoleName = source.readString(),
                    )

                override fun newArray(size: Int): Array<SettingsWidgetEmailSubscriptionsActivityArgs?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedRoleId)
        // The type is stored by constant name so that valueOf can restore it, which means renaming
        // a constant breaks any parcel already written.
        parcel.writeString(selectedRoleType.name)
        // A null value is allowed here, and it reads back as null.
        parcel.writeString(selectedRoleName)
    }
}

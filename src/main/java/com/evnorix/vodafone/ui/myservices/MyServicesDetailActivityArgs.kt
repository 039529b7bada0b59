/*
 * Carries up to three optional values to MyServicesDetailActivity and writes them into a Parcel by
 * hand. Each nullable enum is stored as an int presence flag followed by its constant name.
 * CREATOR reads the same sequence back in the same order, so writeToParcel and createFromParcel
 * must always be changed together.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import mobile.selfcare.app.ui.myservices.detail.ServiceDetail

/**
 * @param subscriptionType subscription type
 * @param serviceName service name
 * @param type service detail type
 */
data class MyServicesDetailActivityArgs(
    val subscriptionType: SubscriptionTypeJson? = null,
    val serviceName: String? = null,
    val type: ServiceDetail.Type? = null
) : Parcelable, ActivityArgs<MyServicesDetailActivity> {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks null. A flag of 1 means the enum's name follows as a string, so the
        // stored value does not depend on the constant's ordinal.
        if (subscriptionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subscriptionType.name)
        }
        // writeString accepts null directly, so serviceName needs no presence flag.
        parcel.writeString(serviceName)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyServicesDetailActivityArgs> {
        override fun createFromParcel(parcel: Parcel): MyServicesDetailActivityArgs {
            // The reads mirror the write order: flag, subscription type name, service name, flag,
            // type name. valueOf throws IllegalArgumentException if a stored name no longer
            // matches a constant.
            return MyServicesDetailActivityArgs(
                if (parcel.readInt() == 0) null else SubscriptionTypeJson.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ServiceDetail.Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MyServicesDetailActivityArgs?> {
            return arrayOfNulls(size)
        }
    }
}

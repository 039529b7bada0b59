/*
 * Launch arguments for the service request detail screen, carrying the whole request as a
 * Java-serialized value in the parcel. writeToParcel writes it, and CREATOR reads it back with a
 * non-null cast to ServiceRequestJson. That cast relies on the writer always writing the non-null
 * property. There is no create helper, so the list screen calls the constructor directly.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Parcel
import android.os.Parcelable
import com.evnorix.vodafone.data.remote.model.ServiceRequestJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs

class ServiceRequestsDetailActivityArgs constructor(
    val serviceRequest: ServiceRequestJson,
) : ActivityArgs<ServiceRequestsDetailActivity> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(serviceRequest)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequestsDetailActivityArgs> =
            object : Parcelable.Creator<ServiceRequestsDetailActivityArgs> {
                override fun createFromParcel(parcel: Parcel): ServiceRequestsDetailActivityArgs =
                    with(parcel) {
                        ServiceRequestsDetailActivityArgs(
                            serviceRequest = readSerializable() as ServiceRequestJson
                        )
                    }

                override fun newArray(size: Int): Array<ServiceRequestsDetailActivityArgs?> {
                    return arrayOfNulls(size)
                }

            }
    }

}

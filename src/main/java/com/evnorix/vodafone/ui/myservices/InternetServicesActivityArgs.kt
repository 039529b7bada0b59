/*
 * Parcelable args for the internet services screen; the service number may be null.
 */
package com.evnorix.vodafone.ui.myservices

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

@Parcelize
class InternetServicesActivityArgs(

    val serviceNumber: String?
) : ActivityArgs<InternetServicesActivity>

/*
 * Parcelable args that identify the subscription whose installation address is shown: its id,
 * serial number and subscription type.
 */
package com.evnorix.vodafone.ui.myservices

import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

@Parcelize
class InstallationAddressActivityArgs(
    val subscriptionId: String,
    val serialNumber: String,
    val type: SubscriptionTypeJson
) : ActivityArgs<InstallationAddressActivity>

/*
 * Parcelable arguments for StoreDetailActivity: the store to show, an optional user position, and
 * whether location updates should start.
 */
package com.evnorix.vodafone.ui.stores

import com.google.android.gms.maps.model.LatLng
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize
import mobile.client.app.domain.stores.Store

@Parcelize
class StoreDetailActivityArgs(
        val location: LatLng?,
        val store: Store,
        val locationRequested: Boolean
) : ActivityArgs<StoreDetailActivity>

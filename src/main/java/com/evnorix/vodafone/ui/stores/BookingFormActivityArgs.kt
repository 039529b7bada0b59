/*
 * Parcelable arguments for BookingFormActivity: an expert flag plus an optional store or location,
 * either of which may stay null.
 */
package com.evnorix.vodafone.ui.stores

import com.google.android.gms.maps.model.LatLng
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize
import mobile.client.app.domain.stores.Store

@Parcelize
class BookingFormActivityArgs(
        val expert: Boolean,
        val store: Store? = null,
        val location: LatLng? = null
) : ActivityArgs<BookingFormActivity>

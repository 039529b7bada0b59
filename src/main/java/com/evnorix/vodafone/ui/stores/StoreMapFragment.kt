/*
 * Passes each non-null loaded store and the current location to the host activity, which must be a
 * StoreMapActivity for the cast to succeed.
 */
package com.evnorix.vodafone.ui.stores

import mobile.client.app.domain.stores.Store
import mobile.selfcare.app.ui.common.fragments.BaseFragment

class StoreMapFragment : BaseFragment<Store>() {
    override fun onDataLoaded(data: Store?) {
        super.onDataLoaded(data)
        if (data != null) {
            (activity as StoreMapActivity).showStore(data, getCurrentLocation())
        }
    }
}

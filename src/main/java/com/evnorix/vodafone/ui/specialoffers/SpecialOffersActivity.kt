package com.evnorix.vodafone.ui.specialoffers

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * Special offers, opened by the deep links "specialoffers" and "specialofferspartners" (the latter
 * with the pending action SHOW_PARTNERS_OFFERS). Only its frame is written: the first commit holds
 * none of its content.
 */
class SpecialOffersActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.deeplink_special_offers_title)
    }
}

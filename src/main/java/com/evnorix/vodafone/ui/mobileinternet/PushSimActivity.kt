package com.evnorix.vodafone.ui.mobileinternet

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * SIM swap, opened by the deep link "simswap". Only its frame is written: the first commit holds
 * none of its content.
 */
class PushSimActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.deeplink_sim_swap_title)
    }
}

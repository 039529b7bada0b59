package com.evnorix.vodafone.ui.mobileinternet

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * The network coverage map, opened by the deep link "coveragemap". Only its frame is written: the
 * first commit holds none of its content.
 */
class CoverageMapActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.deeplink_coverage_map_title)
    }
}

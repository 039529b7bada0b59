/*
 * A map fragment over speed test results that forwards each non-null selection to its
 * IxnebexSpeedHistoryMapActivity host, so it works only inside that activity.
 */
package com.evnorix.vodafone.ui.speedtest

import lib.app.core.binding.model.SpeedTestResult as SpeedTest
import app.mobile.core.presentation.common.map.BaseMapFragment

class IxnebexSpeedHistoryMapFragment : BaseMapFragment<SpeedTest>() {
    override fun onSpeedTestSelected(speedTest: SpeedTest?) {
        speedTest?.let {
            (activity as IxnebexSpeedHistoryMapActivity).showSpeedTestSheet(it)
        }
    }

}

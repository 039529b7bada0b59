package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * The voucher top-up screen, opened by the deep link "prepaidcouponcharge" and returned to from a
 * failed top-up's result to try again. Only its frame is written: the first commit holds none of
 * its content.
 */
class VoucherTopupActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.voucher_topup_title)
    }
}

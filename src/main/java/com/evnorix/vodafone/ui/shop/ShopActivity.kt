package com.evnorix.vodafone.ui.shop

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * The e-shop, opened by the deep link "eshop". Only its frame is written: the first commit holds
 * none of its content.
 */
class ShopActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.deeplink_shop_title)
    }
}

package com.evnorix.vodafone.ui.myaccount

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * The password change, opened by the deep link "changepass" and the web path muj/ucet/hesla. Only
 * its frame is written.
 */
class ChangePasswordActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.deeplink_change_password_title)
    }
}

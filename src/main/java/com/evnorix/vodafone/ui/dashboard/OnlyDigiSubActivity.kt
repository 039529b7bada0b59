package com.evnorix.vodafone.ui.dashboard

import android.os.Bundle
import android.widget.Button
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.MCareActivity

/**
 * Shown instead of the dashboard when the signed-in account has only digital subscriptions (none
 * with a phone number), which this app cannot show; the user can only sign out.
 */
class OnlyDigiSubActivity : MCareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_only_digi)
        findViewById<Button>(R.id.btn_only_digi_logout).setOnClickListener { logout(false) }
    }
}

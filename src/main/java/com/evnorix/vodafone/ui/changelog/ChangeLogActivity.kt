package com.evnorix.vodafone.ui.changelog

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.MCareActivity

/**
 * What is new in this version. Closing it answers RESULT_OK, so a start from the splash goes on.
 */
class ChangeLogActivity : MCareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_log)
        val args = ActivityNavigator.getArgs<ChangeLogActivityArgs>(this)
        findViewById<Button>(R.id.btn_change_log_continue).setOnClickListener { close() }
        if (args?.fromSplash != true) {
            findViewById<Button>(R.id.btn_change_log_continue).setText(R.string.change_log_close)
        }
    }

    override fun onBackPressed() {
        close()
    }

    private fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}

package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/** The data speed cap of a number (ChangeSpeedCapActivityArgs): the frame of the screen. */
class ChangeSpeedCapActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.change_speed_cap_title)
        applyToolbarStyle()
    }
}

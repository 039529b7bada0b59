package com.evnorix.vodafone.ui.common.activities

import android.app.Application
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A screen on BaseActivity opens with its toolbar as the action bar and goes back with the
 * toolbar's up button. (No ActionBarActivity screen compiles yet: ActivityActionBarBinding is
 * missing, so the smallest screen is one built on BaseActivity here.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    class ToolbarScreen : BaseActivity() {
        lateinit var toolbar: Toolbar

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            toolbar = Toolbar(this)
            setContentView(toolbar)
            setupToolbar(toolbar)
        }
    }

    @Test
    fun opensWithItsToolbarAndGoesBackWithUp() {
        val screen = Robolectric.buildActivity(ToolbarScreen::class.java).setup().get()
        assertTrue(screen.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertFalse(screen.isFinishing)

        val up = (0 until screen.toolbar.childCount).map { screen.toolbar.getChildAt(it) }.first { it is ImageButton }
        up.performClick()

        assertTrue(screen.isFinishing)
    }
}

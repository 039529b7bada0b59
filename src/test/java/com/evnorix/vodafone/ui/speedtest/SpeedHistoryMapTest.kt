package com.evnorix.vodafone.ui.speedtest

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evnorix.vodafone.R
import lib.app.core.binding.model.SpeedTestHistory
import lib.app.core.binding.model.SpeedTestResult
import lib.mcare.core.data.persistence.Persistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A saved speed test tapped in the history list opens the history map for it. The map first
 * warns about data charges (remembered when "don't show again" is ticked); without Google Play
 * services it offers to install them.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedHistoryMapTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aTestInTheHistoryOpensTheMapAfterTheChargeWarning() {
        val result = SpeedTestResult(21.0, 12.5, null, 48.3, "LTE", 1_700_000_000_000, 50.08, 14.42, -90, 10)
        val persistence = KoinJavaComponent.get(Persistence::class.java)
        persistence.saveSpeedTestHistory(SpeedTestHistory(mutableListOf(result)))
        val glEs2 = ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setDeviceConfigurationInfo(glEs2)

        val list = Robolectric.buildActivity(IxnebexSpeedHistoryListActivity::class.java).setup().get()
        val row = list.findViewById<TextView>(R.id.txt_history_download).parent.parent as ViewGroup
        assertEquals("48.3", list.findViewById<TextView>(R.id.txt_history_download).text.toString().replace(',', '.'))
        row.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(IxnebexSpeedHistoryMapActivity::class.java.name, started.component?.className)
        assertEquals(result, started.getSerializableExtra("speedtest"))

        val map = Robolectric.buildActivity(IxnebexSpeedHistoryMapActivity::class.java, started).setup().get()
        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.stores_locator_map_charge_msg), warning.findViewById<TextView>(android.R.id.message)?.text.toString())
        findCheckBox(warning).isChecked = true
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(persistence.needsChargeWarning())

        val install = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.stores_locator_missing_google_play_msg), install.findViewById<TextView>(android.R.id.message)?.text.toString())
        install.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.isFinishing)
    }

    private fun findCheckBox(dialog: AlertDialog): CheckBox {
        fun find(view: android.view.View): CheckBox? = view as? CheckBox
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(dialog.window!!.decorView)!!
    }
}

package com.evnorix.vodafone.ui.otherapps

import android.content.Intent
import android.widget.TextView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.views.EmbeddedListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The operator's other apps are listed; a tap opens the app's page. */
@RunWith(RobolectricTestRunner::class)
class AnotherVodafoneAppsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun tappedAppOpensItsPage() {
        val screen = Robolectric.buildActivity(AnotherVodafoneAppsActivity::class.java).setup().get()
        val list = screen.findViewById<EmbeddedListView>(R.id.list_applications)
        assertEquals(2, list.childCount)
        assertEquals("E-shop", list.getChildAt(1).findViewById<TextView>(R.id.txt_label).text.toString())

        list.getChildAt(1).performClick()

        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://carrier.example/aplikace/eshop", next.dataString)
    }
}

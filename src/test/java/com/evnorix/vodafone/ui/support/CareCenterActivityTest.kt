package com.evnorix.vodafone.ui.support

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An ActionBarActivity screen of the app (the care centre, a web page) opens in the started app
 * with its toolbar and title, loads its page with the promo tag, and closes on back while its page
 * has no history; care links carry the promo tag, outside links open as they are.
 */
@RunWith(RobolectricTestRunner::class)
class CareCenterActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun opensWithItsToolbarAndGoesBack() {
        val screen = Robolectric.buildActivity(CareCenterActivity::class.java).setup().get()

        val toolbar = screen.findViewById<Toolbar>(ViewIds.toolbar)
        assertTrue(toolbar.isShown)
        assertTrue(texts(toolbar).contains("Care centre"))
        assertTrue(shadowOf(screen.webView).lastLoadedUrl.startsWith("https://www.carrier.example/pece?promo=mCare"))

        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun backGoesBackInThePageHistoryFirst() {
        val screen = Robolectric.buildActivity(CareCenterActivity::class.java).setup().get()
        shadowOf(screen.webView).setCanGoBack(true)

        screen.onBackPressed()

        assertFalse(screen.isFinishing)
        assertEquals(1, shadowOf(screen.webView).goBackInvocations)
    }

    @Test
    fun careLinksCarryThePromoParameter() {
        val screen = Robolectric.buildActivity(CareCenterActivity::class.java).setup().get()
        val webView = screen.webView
        assertEquals("https://www.carrier.example/pece?promo=mCare%3AAndroid%3ACareCenter", shadowOf(webView).lastLoadedUrl)

        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://www.carrier.example/pece/faktury#platba"))
        assertEquals("https://www.carrier.example/pece/faktury?promo=mCare%3AAndroid%3ACareCenter#platba", shadowOf(webView).lastLoadedUrl)

        assertFalse(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://maps.example/prodejny"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}

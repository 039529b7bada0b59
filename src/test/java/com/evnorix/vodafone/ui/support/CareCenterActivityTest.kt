package com.evnorix.vodafone.ui.support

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
 * J52: the care centre opens its web page tagged with the app's promo parameter; care links keep
 * the tag (before any fragment), other links load as the page asks.
 */
@RunWith(RobolectricTestRunner::class)
class CareCenterActivityTest {

    @After
    fun tearDown() {
        stopKoin()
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
}

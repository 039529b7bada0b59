package com.evnorix.vodafone.ui.studentoffer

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

/** The student offer page loads, and the page's close link closes the screen. */
@RunWith(RobolectricTestRunner::class)
class StudentOfferActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsTheOfferAndClosesOnItsCloseLink() {
        val screen = Robolectric.buildActivity(StudentOfferActivity::class.java).setup().get()
        val webView = screen.webView
        assertEquals("https://www.carrier.example/jetovtobe/", shadowOf(webView).lastLoadedUrl)
        assertFalse(screen.isFinishing)

        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://www.carrier.example/mycarrier/close"))

        assertTrue(screen.isFinishing)
    }
}

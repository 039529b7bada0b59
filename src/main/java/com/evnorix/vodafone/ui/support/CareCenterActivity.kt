/*
 * Opens the help center page in a web view with a promo tracking parameter added. It keeps adding
 * that parameter whenever the web view navigates to another URL matching the help center pattern.
 */
package com.evnorix.vodafone.ui.support

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView

import com.evnorix.vodafone.ui.common.activities.BaseWebViewActivity

import java.util.regex.Pattern

import app.analytics.tracking.AnalyticsTags
import app.mobile.core.common.localization.Localization
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_MHELP)
@PageTracking("help_center")
class CareCenterActivity : BaseWebViewActivity() {

    companion object {
        /**
         * With find and a leading ^, a URL matches only if it starts with this prefix over http or
         * https.
         */
        private val carePattern: Pattern = Pattern.compile("^(http|https)://www\\.carrier\\.example/pece.*")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(Localization.getText("care.center.screen_title"))
        loadCareUrl(addPromoParameter("https://www.carrier.example/pece"))
    }

    private fun matchesCareUrl(url: String) = carePattern.matcher(url).find()

    /**
     * Appends the promo parameter to the part before '#' and then re-attaches the fragment. For
     * example, 'page#faq' becomes 'page?promo=...#faq', so the parameter does not end up inside
     * the fragment.
     */
    private fun addPromoParameter(url: String): String {
        val urlParts = url.split("#")

        val uriBuilder = Uri.parse(urlParts[0]).buildUpon()
        uriBuilder.appendQueryParameter("promo", "mCare:Android:CareCenter")

        return StringBuilder().also {
            it.append(uriBuilder.toString())

            if (urlParts.size > 1) {
                it.append("#")
                it.append(urlParts[1])
            }
        }.toString()
    }

    fun loadCareUrl(url: String) {
        showFooterContent()
        loadUrlWithHeader(url, null)

        webView.webViewClient = object : WebClient() {
            override fun shouldOverrideUrl(url: String): Boolean {
                return matchesCareUrl(url)
            }

            // URLs matching the pattern are passed on with the promo parameter appended, and all
            // other URLs pass through unchanged.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(view, if (matchesCareUrl(url)) addPromoParameter(url) else url)
            }
        }
    }
}

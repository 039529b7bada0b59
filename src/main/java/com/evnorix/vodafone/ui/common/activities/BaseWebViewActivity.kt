package com.evnorix.vodafone.ui.common.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A screen that shows web content below the app bar. Links the [WebClient] claims
 * ([WebClient.shouldOverrideUrl]) are loaded by the client itself; all others load as the page
 * asks. Back goes back in the page history first, where the screen allows back at all.
 */
abstract class BaseWebViewActivity : ActionBarActivity() {

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebClient()
        setContentViewOutsideScroller(webView)
    }

    /** Looks up a view of the screen; subclasses may keep the views they found. */
    open fun findCachedView(id: Int): View? = findViewById(id)

    override fun onBackPressed() {
        if (allowsBackNavigation() && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    fun loadUrlWithHeader(url: String, headers: Map<String, String>?) {
        webView.loadUrl(url, headers ?: emptyMap())
    }

    fun loadWebContent(html: String) {
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    open inner class WebClient : WebViewClient() {

        /** True for URLs this client loads itself (see [shouldOverrideUrlLoading]). */
        open fun shouldOverrideUrl(url: String): Boolean = false

        @Suppress("OverridingDeprecatedMember", "DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (shouldOverrideUrl(url)) {
                view.loadUrl(url)
                return true
            }
            return false
        }
    }
}

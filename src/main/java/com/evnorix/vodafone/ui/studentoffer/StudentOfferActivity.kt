/*
 * Shows a fixed offer page in a web view without the app bar and steers navigation inside it. A
 * URL containing the close marker ends the activity. Links to the listed social domains go to an
 * external app when one resolves. Any other URL falls back to the shared web client's handling.
 */
package com.evnorix.vodafone.ui.studentoffer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams

import com.evnorix.vodafone.common.utils.Converter
import com.evnorix.vodafone.ui.common.activities.BaseWebViewActivity
import com.evnorix.vodafone.ui.common.activities.WebViewActivity

class StudentOfferActivity : WebViewActivity() {

    // Links to these domains are opened in an external app when one can handle them.
    private val blockedDomains = arrayOf("facebook.com", "twitter.com", "youtube.com", "instagram.com")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppBarVisible(false)
        setupWebView()
    }

    override fun onBackPressed() {
        // finish is called after the base handling, so back always ends this screen.
        super.onBackPressed()
        finish()
    }

    private fun setupWebView() {
        webView.updateLayoutParams<FrameLayout.LayoutParams> {
            // Pulls the web view up by 20 dp, converted to pixels for this screen's density, using
            // a negative top margin.
            topMargin = -Converter.dp2Px(this@StudentOfferActivity, 20f)
        }
        webView.loadUrl("https://www.carrier.example/jetovtobe/")
        webView.webViewClient = object : BaseWebViewActivity.WebClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("mycarrier/close")) {
                    finish()
                    return true
                }

                // This is a substring check, so the domain may appear anywhere in the URL. When no
                // app resolves the intent, the URL continues to the base client instead.
                if (blockedDomains.any { url.contains(it) }) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                        return true
                    }
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}

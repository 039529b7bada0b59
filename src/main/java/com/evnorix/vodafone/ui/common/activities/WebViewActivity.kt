package com.evnorix.vodafone.ui.common.activities

import android.os.Bundle
import app.mobile.shared.ui.navigation.util.ActivityNavigator

/**
 * Shows the page of [WebViewActivityArgs.url] with the args' title; open for screens that show
 * one fixed page.
 */
open class WebViewActivity : BaseWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ActivityNavigator.getArgs<WebViewActivityArgs>(this) ?: return
        setScreenTitle(args.title)
        showFooterContent()
        webView.loadUrl(args.url)
    }
}

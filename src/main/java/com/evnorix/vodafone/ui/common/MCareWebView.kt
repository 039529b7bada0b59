package com.evnorix.vodafone.ui.common

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view for HTML the back end sends as text (news bodies). */
class MCareWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** Shows the HTML [body]; nothing for null. */
    fun loadBody(body: String?) {
        body ?: return
        loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
    }
}

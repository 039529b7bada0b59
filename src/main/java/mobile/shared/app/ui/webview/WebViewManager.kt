package mobile.shared.app.ui.webview

import android.content.Context
import com.evnorix.vodafone.ui.myaccount.XBotWebView

/**
 * Keeps the chat bot's web view while the app runs, so a chat opened again goes on where it was;
 * [webViewHasBeenInitialized] tells that its session page was loaded.
 */
class WebViewManager(private val context: Context) {

    var webViewHasBeenInitialized = false

    private var webView: XBotWebView? = null

    fun getWebView(): XBotWebView = webView ?: XBotWebView(context).also { webView = it }
}

/*
 * Shows a WebView taken from WebViewManager that may already be attached elsewhere or already
 * loaded. If the manager's webViewHasBeenInitialized flag is false, it creates a session for the
 * launch route, loads the session URL through LinkResolver with a topic appended, and sets the
 * flag. If the flag is true, it only reattaches the view.
 */
package com.evnorix.vodafone.ui.myaccount

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.net.toUri
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.extensions.xbotTopicId
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import kotlinx.coroutines.launch
import mobile.shared.app.data.links.LinkResolver
import mobile.shared.app.data.session.SessionManager
import mobile.shared.app.ui.common.appendTopic
import app.mobile.client.ui.common.args.getArgs
import app.mobile.core.presentation.common.dialog.DialogFactory
import app.client.base.util.error.handling.handleError
import mobile.shared.app.ui.webview.WebViewManager
import org.koin.android.ext.android.inject

class XBotActivity : ActionBarActivity() {

    private val sessionManager: SessionManager by inject()
    private val linkResolver: LinkResolver by inject()
    private val webViewManager: WebViewManager by inject()

    private var args: XBotActivityArgs? = null
    private lateinit var container: FrameLayout
    private lateinit var webView: XBotWebView

    val screenId: Int
        get() = 11

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithoutScroller(R.layout.activity_xbot)
        // Resize shrinks the layout above the soft keyboard instead of covering it, and the
        // keyboard stays hidden on entry.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        setScreenTitleRes(R.string.default_activity_title)

        args = getArgs<XBotActivityArgs>()

        container = findViewById(R.id.container)
        container.removeAllViews()
        webView = webViewManager.getWebView()
        (webView.parent as? ViewGroup)?.removeView(webView)
        container.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ))

        // An initialized view already holds its page, so no session or load is started again.
        if (webViewManager.webViewHasBeenInitialized) {
            showFooterContent()
        } else {
            launch {
                try {
                    // get session post
                    withLoading {
                        // Without args there is no route, so the block returns null and skips
                        // createSession, but setup still runs.
                        val route = args?.route ?: return@withLoading null
                        sessionManager.createSession(route = route, context = null)
                    }
                    // Init webview
                    launchSetupCoroutine()
                } catch (e: Exception) {
                    handleError(this@XBotActivity, e)
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching only when the activity is finishing keeps the page in place on an ordinary
        // pause and frees the view for the next instance.
        if (isFinishing) {
            container.removeView(webView)
        }
    }

    private fun appendTopicId(uri: Uri): Uri {
        // The launch args' context wins over the billing display settings, and with neither,
        // topicId is null.
        val topicId = args?.context ?: billingRepository().get()?.displaySettings?.xbotTopicId()
        val uriBuilder = uri.buildUpon()
        uriBuilder.appendTopic(topicId)
        return uriBuilder.build()
    }

    private fun launchSetupCoroutine() = launch {
        showFooterContent()
        // The flag is set whenever a session exists, whether or not sessionUrl returned a URL.
        if (sessionManager.hasSession()) {
            sessionManager.sessionUrl()?.let {
                openUrl(it)
            }
            webViewManager.webViewHasBeenInitialized = true
        } else {
            dialogService().show(
                DialogFactory.create(this@XBotActivity, null, R.string.err_default),
                this@XBotActivity
            )
            finish()
        }
    }

    fun openUrl(url: String) {
        val uri = url.toUri()
        // Loading happens in the resolver's callback, on the URI it returns, with the topic added
        // last.
        linkResolver.resolve(uri, this) { appendedUri ->
            webView.loadUrl(appendTopicId(appendedUri).toString())
        }
    }

}

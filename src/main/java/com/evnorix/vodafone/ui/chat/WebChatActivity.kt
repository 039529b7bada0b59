/*
 * Loads and shows the web chat. On create, the injected repository loads the chat while a loading
 * indicator shows, and any web content it returns goes to showWebContent. That method installs a
 * web client that closes the screen once the chat reaches its end page. A ChatException instead
 * shows a dialog whose positive answer can open the contact route before the screen finishes; any
 * other exception goes to handleError and also finishes the screen.
 */
package com.evnorix.vodafone.ui.chat

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.client.core.data.chat.ChatException
import app.client.core.data.chat.ChatRepository
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import app.client.base.util.error.handling.handleError
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseWebViewActivity
import com.evnorix.vodafone.ui.common.activities.WscActivity
import com.evnorix.vodafone.ui.common.activities.WscActivityArgs
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class WebChatActivity : BaseWebViewActivity() {
	/**
	 * Cache for findCachedView; only found views are stored, so an id with no view is searched
	 * again on every call.
	 */
	private val viewsById = mutableMapOf<Int, View>()
	private val chatRepository: ChatRepository by inject()

	override fun allowsBackNavigation() = false

	override fun findCachedView(id: Int): View? {
		var view = viewsById[id]
		if (view == null) {
			view = findViewById(id)
			if (view != null) {
				viewsById[id] = view
			}
		}
		return view
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setScreenTitleRes(R.string.webchat_link_label)

		launch {
			try {
				withLoading { chatRepository.load() }
				// When webContent is null the screen shows nothing and stays open.
				chatRepository.webContent?.let { showWebContent(it) }
			} catch (ex: ChatException) {
				val dialog = ConfirmDialog.build(
					this@WebChatActivity,
					R.string.webchat_not_available_title,
					getString(R.string.webchat_not_operating_dialog_message),
					R.string.webchat_not_operating_dialog_button)
				// Navigation is skipped for any answer but POSITIVE, or when the billing entry or
				// its route is null; the screen finishes in every case.
				if (dialogService().showAndAwait(dialog) == DialogButton.POSITIVE) {
					billingRepository().get()?.displaySettings?.wscRouteMessenger?.let {
						val wscArgs = WscActivityArgs(route = it, title = getString(R.string.sidebar_item_contact_us))
						ActivityNavigator.start(this@WebChatActivity, WscActivity::class.java,
							wscArgs, 0)
					}
				}
				finish()
			} catch (ex: Exception) {
				handleError(this@WebChatActivity, ex)
				finish()
			}
		}
	}

	fun showWebContent(webViewContent: String) {
		showFooterContent()
		webView.webViewClient = object : WebClient() {
			override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
				// The chat navigates to its end page when the conversation is over
				if (url == "https://chatapi.example:2443/webview/mcare/end.php") {
					finish()
					return true
				}
				return super.shouldOverrideUrlLoading(view, url)
			}
		}
		// The client is set before loading, so the first navigation already goes through the
		// override.
		loadWebContent(webViewContent)
	}
}

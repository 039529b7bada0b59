package com.evnorix.vodafone.ui.myaccount

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.AttrRes
import org.koin.core.component.KoinComponent

@SuppressLint("SetJavaScriptEnabled")
class XBotWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), KoinComponent {

    init {
        // Settings and cookies are skipped in layout editor previews.
        if (!isInEditMode) {
            settings.javaScriptEnabled = true

            // Enable necessary JS and DOM storage features
            settings.domStorageEnabled = true

            settings.databaseEnabled = true

            // Enable geolocation
            settings.setGeolocationEnabled(true)

            // Allow zooming out by default
            settings.loadWithOverviewMode = true
            // This lays the page out at its viewport width. Together with loadWithOverviewMode, it
            // starts zoomed out to fit the screen.
            settings.useWideViewPort = true

            // Always load from the network, never from the cache
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // Enable media autoplay
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // This setting exists only from API 17.
                settings.mediaPlaybackRequiresUserGesture = false
            }

            // Enable third party cookies
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Per-WebView third-party cookie control exists only from API 21.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            }

        }
    }

}

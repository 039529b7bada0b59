package com.evnorix.vodafone.ui.common.activities

import android.net.Uri
import android.os.Bundle
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.url.UrlProvider
import mobile.core.app.common.phone.ServiceNumberParser
import org.koin.android.ext.android.inject

/**
 * A page of the operator's web self-care for the signed-in user: [WscActivityArgs.route] under the
 * back end's "wsc/" path, with the deep link's parameters and the service number as its query,
 * signed in with the args' token or else the session's.
 */
class WscActivity : BaseWebViewActivity() {

    private val environment: EnvironmentConfiguration by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ActivityNavigator.getArgs<WscActivityArgs>(this) ?: return finish()
        setScreenTitle(args.title)
        showFooterContent()
        val url = Uri.parse(UrlProvider.baseUrl(environment.currentEnvironment()) + "wsc/" + args.route.trimStart('/'))
            .buildUpon()
            .encodedQuery(args.dlParams)
            .apply { args.serviceNumber?.let { appendQueryParameter("msisdn", ServiceNumberParser.asString(it)) } }
            .build()
        val tokenId = args.tokenId ?: appConfig().tokenId
        loadUrlWithHeader(url.toString(), tokenId?.let { mapOf("Authorization" to AuthorizationHeader.fromTokenId(it.value)) })
    }
}

package com.evnorix.vodafone.ui.login

import android.os.Bundle
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.common.activities.BaseWebViewActivity
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.url.UrlProvider
import org.koin.android.ext.android.inject

/**
 * A page of the signed-in user's personal account in the operator's web self-care:
 * [PersonalAccountWscActivityArgs.route] under the back end's "wsc/" path, signed in with the
 * session's token.
 */
internal class PersonalAccountWscActivity : BaseWebViewActivity() {

    private val environment: EnvironmentConfiguration by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ActivityNavigator.getArgs<PersonalAccountWscActivityArgs>(this) ?: return finish()
        setScreenTitle(args.title)
        val url = UrlProvider.baseUrl(environment.currentEnvironment()) + "wsc/" + args.route.trimStart('/')
        loadUrlWithHeader(url, appConfig().tokenId?.let { mapOf("Authorization" to AuthorizationHeader.fromTokenId(it.value)) })
    }
}

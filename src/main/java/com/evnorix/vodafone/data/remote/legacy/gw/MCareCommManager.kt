/*
 * Points the legacy gateway client at the current environment's base URL and adds session handling
 * before BaseCommManager sends each request. For session requests from a logged-in user, it starts
 * a token refresh when one is due. It then fills in a missing msisdn so the URL can carry it.
 */
package com.evnorix.vodafone.data.remote.legacy.gw

import com.squareup.moshi.Moshi
import com.evnorix.vodafone.MCareApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.analytics.tracking.Analytics
import lib.mcare.core.data.persistence.Persistence
import app.mcare.core.data.local.cache.DataCache
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.legacy.gw.BaseCommManager
import lib.mobile.core.data.remote.legacy.gw.Request
import lib.mobile.core.data.remote.legacy.gw.Response
import lib.mobile.core.data.remote.url.UrlProvider
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.domain.session.SessionState

open class MCareCommManager(
        val application: MCareApplication,
        val environmentConfiguration: EnvironmentConfiguration,
        persistence: Persistence,
        sessionService: SessionService,
        sessionState: SessionState,
        cache: DataCache,
        omniture: Analytics,
        moshi: Moshi
) : BaseCommManager(application, persistence, sessionService, sessionState, cache, omniture, moshi) {

    override fun getBaseUrl() = UrlProvider.baseUrl(environmentConfiguration.currentEnvironment())

    override fun execute(request: Request): Response {
        if (sessionService.isLoggedIn() && request is SessionRequest && sessionService.isRefreshNeeded()) {
            // The refresh runs in GlobalScope and is not awaited, so this request proceeds with
            // whatever session state exists now.
            GlobalScope.launch {
                sessionService.refreshSession()
            }
        }
        // Set before delegating, because SessionRequest.getUrl only appends a non-null msisdn; a
        // value the caller already set is kept.
        if (request is SessionRequest && request.msisdn == null)
            request.msisdn = sessionService.currentMsisdn()
        return super.execute(request)
    }
}

/*
 * Gateway request that sends the stored token as an Authorization header and, unless a subclass
 * opts out, ends its URL with the msisdn.
 */
package com.evnorix.vodafone.data.remote.legacy.gw

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import lib.mcare.core.data.persistence.Persistence
import lib.mobile.core.data.remote.AuthorizationHeader
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class SessionRequest(request: String) : MCareRequest(request), KoinComponent {

    private val persistence: Persistence by inject()

    var msisdn: ServiceNumber? = null

    override fun setHeaders() {
        super.setHeaders()

        // No header is added when no token is stored.
        persistence.tokenId?.let(AuthorizationHeader::fromTokenId)?.let { addHeader("Authorization", it) }
    }

    override fun getUrl(baseUrl: String): String {
        val url = super.getUrl(baseUrl)
        val value = msisdn
        if (!containsMsisdn() || value == null)
            return url
        // E.g. ".../balance" with an msisdn whose string form is 123 becomes
        // ".../balance/msisdn/123"; subclasses can change the key through getMsisdnKey.
        return url + String.format("/%s/%s", getMsisdnKey(), value)
    }

    open fun containsMsisdn() = true

    open fun getMsisdnKey() = "msisdn"
}

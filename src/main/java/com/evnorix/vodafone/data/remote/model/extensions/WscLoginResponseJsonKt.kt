/*
 * Builds a "cookieName=sessionId" cookie header value from a login response.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.WscLoginResponseJson

inline val WscLoginResponseJson.cookieHeader: String
    get() = String.format("%s=%s", cookieName, sessionId)

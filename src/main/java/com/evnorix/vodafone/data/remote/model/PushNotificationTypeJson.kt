/*
 * Kinds of push notification as named in JSON. They cover dashboard entries, pre- and post-login
 * pop-ups, web redirects, mCare actions and deep links, two contact events and wscRoute.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PushNotificationTypeJson {
    @Json(name = "dashboard")
    DASHBOARD,

    @Json(name = "preLoginPopUp")
    PRE_LOGIN_POP_UP,

    @Json(name = "postLoginPopUp")
    POST_LOGIN_POP_UP,

    @Json(name = "webRedirect")
    WEB_REDIRECT,

    @Json(name = "mCareAction")
    MCARE_ACTION,

    @Json(name = "mCareDeepLink")
    MCARE_DEEPLINK,

    @Json(name = "vfNewsContactEvent")
    VF_NEWS_CONTACT_EVENT,

    @Json(name = "contactEvent")
    CONTACT_EVENT,

    @Json(name = "wscRoute")
    WSC_ROUTE,

    @FallbackEnumValue
    UNKNOWN
}

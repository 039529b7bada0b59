package mobile.shared.app.data.session

import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The chat bot's web session of the signed-in user: [createSession] asks the back end for the page
 * of a route (with the chat's context, when given); [sessionUrl] is that page's link, relative to
 * the back end.
 */
class SessionManager(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    private var url: String? = null

    suspend fun createSession(route: String, context: String?) {
        url = null
        val authorization = sessionState.authorization()
        url = api.value.xbotSession(authorization, mapOf("route" to route, "context" to context))["url"] as String?
    }

    fun hasSession(): Boolean = url != null

    fun sessionUrl(): String? = url
}

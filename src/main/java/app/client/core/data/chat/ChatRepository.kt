package app.client.core.data.chat

import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The web chat of the signed-in user: [load] checks the chat's operating hours, opens a chat
 * session and fetches the page that runs it, kept in [webContent].
 */
class ChatRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    var webContent: String? = null
        private set

    /** @throws ChatException when the chat is not operating or refuses a session. */
    suspend fun load() {
        webContent = null
        val authorization = sessionState.authorization()
        val hours = api.value.webchatOperatingHours(authorization)
        if (hours.error != null || !hours.inOperatingHours) {
            throw ChatException(hours.error?.message)
        }
        val session = api.value.webchatInitSession(authorization)
        if (session.error != null || session.clientSessionId.isEmpty()) {
            throw ChatException(session.error?.message)
        }
        webContent = api.value.webchatWebView(authorization, session.clientSessionId).webview
    }
}

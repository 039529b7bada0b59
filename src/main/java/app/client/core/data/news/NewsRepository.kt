package app.client.core.data.news

import com.evnorix.vodafone.data.remote.model.NewsListMessageJson
import com.evnorix.vodafone.data.remote.model.NewsListRequestJson
import com.evnorix.vodafone.data.remote.model.NewsMessageJson
import com.evnorix.vodafone.data.remote.model.NewsMessageRequestJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/** The news of the signed-in user: the list of messages and one message with its HTML body. */
class NewsRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    /** All news messages, in the order the back end gives them. */
    suspend fun loadNews(): List<NewsListMessageJson> =
        api.value.newsList(sessionState.authorization(), NewsListRequestJson()).newsMessages.orEmpty()

    /** The message [messageId]; null when the back end has no such message. */
    suspend fun loadMessage(messageId: String): NewsMessageJson? =
        api.value.newsMessage(sessionState.authorization(), NewsMessageRequestJson(messageId)).newsMessage
}

package app.mobile.shared.ui.viewmodels

import com.evnorix.vodafone.data.remote.model.NewsListMessageJson
import java.util.Date

/** One row of the news list: the message's subject, date and read state. */
class NewsListItem(
    val messageId: String,
    val subject: String?,
    val validFrom: Date?,
    val isRead: Boolean,
) {
    companion object {
        /** Null for a message without an id, which can't be opened. */
        fun from(message: NewsListMessageJson): NewsListItem? =
            message.id?.let { NewsListItem(it, message.subject, message.validFrom, message.readStatus) }
    }
}

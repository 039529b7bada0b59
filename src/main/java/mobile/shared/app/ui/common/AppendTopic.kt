package mobile.shared.app.ui.common

import android.net.Uri

/** Adds the chat bot's topic as the "topic" query parameter; a null topic adds nothing. */
fun Uri.Builder.appendTopic(topicId: String?): Uri.Builder = apply { topicId?.let { appendQueryParameter("topic", it) } }

package app.client.core.data.chat

/** The web chat is not operating now (outside its hours, or its back end refused the session). */
class ChatException(message: String?) : Exception(message)

package mobile.core.app.binding.push

import com.evnorix.vodafone.data.remote.model.PushNotificationTypeJson
import java.io.Serializable

/**
 * A received push message as the notification hands it to the app (intent extra "push_message"):
 * its id at the back end, its type and, when the message says so, the number it is meant for.
 */
class PushMessage(
    val messageId: String?,
    val type: PushNotificationTypeJson?,
    val msisdn: String? = null
) : Serializable

package mobile.core.app.binding.push

import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.PushNotificationMessageStatus
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * Push messages at the back end: their delivery status and the number a message was sent for.
 */
class PushNotificationRepository(
    private val api: Lazy<SelfcareApi>,
    private val sessionState: SessionState
) {

    suspend fun updateStatus(messageId: String, status: PushNotificationMessageStatus) {
        api.value.updatePushMessageStatus(messageId, mapOf("status" to status.name))
    }

    /** The number the back end sent the message [messageId] to. */
    suspend fun resolveMsisdn(messageId: String): String =
        api.value.pushMessageMsisdn(messageId).msisdn

    /**
     * The number of [message] when it is one of the signed-in subscriptions, else null (the
     * number is then to be asked of the back end).
     */
    fun serviceNumberOf(message: PushMessage): ServiceNumber? {
        val msisdn = message.msisdn ?: return null
        return if (msisdn in sessionState.msisdns) GenericServiceNumber(msisdn, msisdn) else null
    }
}

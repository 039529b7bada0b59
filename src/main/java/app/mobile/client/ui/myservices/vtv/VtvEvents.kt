package app.mobile.client.ui.myservices.vtv

/** The user chose [pin] as the new purchase PIN of the VTV service shown. */
class ChangePinReceivedEvent(private val pin: String) {
    fun pin(): String = pin
}

/** The user confirmed a refresh of the VTV service shown. */
class RefreshReceivedEvent

/** The user entered [value] as the new password of the VTV service shown. */
class PasswordRecoveryEvent(private val value: String) {
    fun value(): String = value
}

package com.tm.transmission

/**
 * What the monitor asks the session to transmit: a plain message, a message whose outcome goes to
 * [listener], or a status report (the collected data, without a message) whose outcome goes to
 * [listener].
 */
class TransmissionRequest @JvmOverloads constructor(val listener: TransmissionListener? = null) {

    enum class Type { MESSAGE, CALLBACK_MESSAGE, STATUS }

    var type: Type = Type.MESSAGE
        private set

    /** Message text sent at the start of the report; null for a status report. */
    var body: String? = null
        private set

    fun asMessage(): TransmissionRequest = apply { type = Type.MESSAGE }

    fun asCallbackMessage(): TransmissionRequest = apply { type = Type.CALLBACK_MESSAGE }

    fun asStatusRequest(): TransmissionRequest = apply { type = Type.STATUS }

    fun withBody(body: String?): TransmissionRequest = apply { this.body = body }
}

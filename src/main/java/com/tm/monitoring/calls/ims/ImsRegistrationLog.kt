package com.tm.monitoring.calls.ims

import android.os.Build
import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.RegistrationManager
import androidx.annotation.RequiresApi
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/**
 * Records the IMS registration changes of a subscription while registered as its registration
 * callback: each with time, state, transport (AccessNetworkConstants.TRANSPORT_TYPE_*) and, for a
 * lost registration, the reason code.
 */
@RequiresApi(Build.VERSION_CODES.R)
class ImsRegistrationLog : RegistrationManager.RegistrationCallback() {

    class Event(val ts: Long, val state: String, val transport: Int, val reasonCode: Int) : Reportable {
        override fun writeTo(message: MessageBuilder) {
            message.putTimestamp("ts", ts)
                .put("state", state)
                .put("transport", transport)
                .put("reason", reasonCode)
        }
    }

    private val events = ArrayList<Event>()

    @Synchronized
    fun events(): List<Event> = ArrayList(events)

    @Synchronized
    fun clear() = events.clear()

    @Synchronized
    private fun record(state: String, transport: Int, reasonCode: Int) {
        events.add(Event(TimeSource.now(), state, transport, reasonCode))
    }

    override fun onRegistered(imsTransportType: Int) = record("registered", imsTransportType, -1)

    override fun onRegistering(imsTransportType: Int) = record("registering", imsTransportType, -1)

    override fun onUnregistered(info: ImsReasonInfo) = record("unregistered", -1, info.code)

    override fun onTechnologyChangeFailed(imsTransportType: Int, info: ImsReasonInfo) =
        record("techChangeFailed", imsTransportType, info.code)
}

package com.tm.monitoring.calls.ims

import android.os.Build
import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.feature.MmTelFeature
import androidx.annotation.RequiresApi
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.message.Reportable

/**
 * Records the MmTel capabilities (voice, video, UT, SMS over IMS) of a subscription each time they
 * change while registered as its capability callback.
 */
@RequiresApi(Build.VERSION_CODES.R)
class ImsCapabilityLog : ImsMmTelManager.CapabilityCallback() {

    class Event(val ts: Long, val voice: Boolean, val video: Boolean, val ut: Boolean, val sms: Boolean) : Reportable {
        override fun writeTo(message: MessageBuilder) {
            message.putTimestamp("ts", ts)
                .put("voice", voice)
                .put("video", video)
                .put("ut", ut)
                .put("sms", sms)
        }
    }

    private val events = ArrayList<Event>()

    @Synchronized
    fun events(): List<Event> = ArrayList(events)

    @Synchronized
    fun clear() = events.clear()

    @Synchronized
    override fun onCapabilitiesStatusChanged(capabilities: MmTelFeature.MmTelCapabilities) {
        events.add(
            Event(
                TimeSource.now(),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_UT),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_SMS)
            )
        )
    }
}

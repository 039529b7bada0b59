/*
 * Collects IMS call diagnostics. Disconnect causes come in through recordDisconnect, and
 * registration and MmTel capability events arrive in two log objects registered as callbacks on
 * the executor from TaskScheduler. start and stop check the active flag first, so calling either
 * one twice neither registers nor unregisters twice. writeTo reads the current calling settings
 * when it is called and adds each event list only if it is non-empty. reset clears all three lists
 * and leaves the callbacks registered, so monitoring continues between reports.
 */
package com.tm.monitoring.calls

import android.os.Build
import android.telephony.ims.ImsReasonInfo
import androidx.annotation.RequiresApi
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.monitoring.calls.ims.ImsCapabilityLog
import com.tm.monitoring.calls.ims.ImsDisconnectEvent
import com.tm.monitoring.calls.ims.ImsRegistrationLog
import com.lanberio.runtime.RuntimeContext
import com.tm.scheduling.TaskScheduler

@RequiresApi(Build.VERSION_CODES.R)
class ImsCallMonitor : Reportable {
    var active = false
    /**
     * This list is public and mutable, so entries added to it directly skip the duplicate check in
     * recordDisconnect.
     */
    val disconnectEvents = ArrayList<ImsDisconnectEvent>()
    private val scheduler = RuntimeContext.imsMmTel()
    private val registrationEvents = ImsRegistrationLog()
    private val capabilityEvents = ImsCapabilityLog()

    /**
     * Records a call disconnect event; an event that is already recorded is ignored.
     * @param ts the timestamp of the event
     * @param imsReasonInfo instance of [ImsReasonInfo] describing the reason for disconnection
     * @param subscriptionId the id of the subscription reporting this event
     */
    fun recordDisconnect(ts: Long, imsReasonInfo: ImsReasonInfo, subscriptionId: Int) {
        val event = ImsDisconnectEvent(ts, imsReasonInfo, subscriptionId)
        // Duplicate detection depends on ImsDisconnectEvent equality, and the check scans the
        // whole list for each event.
        if (!disconnectEvents.contains(event)) {
            disconnectEvents.add(event)
        }
    }

    fun start() {
        if (!active) {
            active = true
            scheduler.registerMmTelCapabilityCallback(TaskScheduler.getCallbackExecutor(), capabilityEvents)
            scheduler.registerImsRegistrationCallback(TaskScheduler.getCallbackExecutor(), registrationEvents)
        }
    }

    fun stop() {
        if (this.active) {
            this.active = false
            // Unregisters the same two log instances that start registered. Their collected events
            // stay in place until reset is called.
            scheduler.unregisterMmTelCapabilityCallback(capabilityEvents)
            scheduler.unregisterImsRegistrationCallback(registrationEvents)
        }
    }

    override fun writeTo(message: MessageBuilder) {
        message.put("v", 2)
                .put("voWifiModeSet", scheduler.getVoWiFiModeSetting())
                .put("vtSet", scheduler.isVtSettingEnabled())
                .put("advCallSet", scheduler.isAdvancedCallingSettingEnabled())
                .put("tty", scheduler.isTtyOverVolteEnabled())
                .put("voWifiEnabled", scheduler.isVoWiFiSettingEnabled())
                .put("voWifiRoamingEnabled", scheduler.isVoWiFiRoamingSettingEnabled())
                .put("crossSimCalling", scheduler.isCrossSimCallingEnabled())

        if (!disconnectEvents.isEmpty()) {
            message.putList("disconCauses", "event", disconnectEvents)
        }

        if (!registrationEvents.events().isEmpty()) {
            message.putList("regEvents", "event", registrationEvents.events())
        }

        if (!capabilityEvents.events().isEmpty()) {
            message.putList("capStates", "event", capabilityEvents.events())
        }
    }

    fun reset() {
        capabilityEvents.clear()
        registrationEvents.clear()
        disconnectEvents.clear()
    }
}

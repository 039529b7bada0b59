/*
 * Classifies a change of service state into a ticket type and, when it qualifies, adds a message
 * header for it. onServiceStateChanged maps the previous and new states through fromServiceStates,
 * filters them with shouldReport, then builds the ticket and sends it. The class registers itself
 * as metadata on construction, and its factory produces nothing.
 */
package com.tm.qos.service

import android.telephony.ServiceState
import androidx.annotation.VisibleForTesting
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.tm.monitoring.MonitorPlugin
import com.tm.monitoring.NetworkEnvironment
import com.tm.qos.QosInfo

/**
 * Examines [QosInfo] data and sends out resulting messages.
 */
class ServiceStateTickets : MonitorPlugin {

    enum class TicketType(val tag: String) {
        FULL_SERVICE_LOSS("FSL"),
        LIMITED_NO_SERVICE("LNS"),
        FULL_SERVICE("FS"),
        UNKNOWN("UNKNOWN");

        companion object {
            /**
             * For example, IN_SERVICE then OUT_OF_SERVICE gives FULL_SERVICE_LOSS, and
             * OUT_OF_SERVICE repeated also gives it. IN_SERVICE repeated, or any state outside
             * these three, falls to UNKNOWN.
             */
            fun fromServiceStates(lastKnownServiceState: Int, currentServiceState: Int): TicketType {
                return when {
                    (currentServiceState == ServiceState.STATE_OUT_OF_SERVICE && lastKnownServiceState == ServiceState.STATE_IN_SERVICE)
                            || (currentServiceState == ServiceState.STATE_OUT_OF_SERVICE && lastKnownServiceState == ServiceState.STATE_EMERGENCY_ONLY)
                            || (currentServiceState == ServiceState.STATE_OUT_OF_SERVICE && lastKnownServiceState == ServiceState.STATE_OUT_OF_SERVICE) -> FULL_SERVICE_LOSS
                    (currentServiceState == ServiceState.STATE_EMERGENCY_ONLY && lastKnownServiceState == ServiceState.STATE_OUT_OF_SERVICE)
                            || (currentServiceState == ServiceState.STATE_EMERGENCY_ONLY && lastKnownServiceState == ServiceState.STATE_IN_SERVICE)
                            || (currentServiceState == ServiceState.STATE_EMERGENCY_ONLY && lastKnownServiceState == ServiceState.STATE_EMERGENCY_ONLY) -> LIMITED_NO_SERVICE
                    // Recovery counts only when coming from OUT_OF_SERVICE or EMERGENCY_ONLY.
                    currentServiceState == ServiceState.STATE_IN_SERVICE && (lastKnownServiceState == ServiceState.STATE_OUT_OF_SERVICE ||
                            lastKnownServiceState == ServiceState.STATE_EMERGENCY_ONLY) -> FULL_SERVICE
                    else -> UNKNOWN
                }
            }
        }
    }

    init {
        Monitor.getInstance().addMetadata(this)
    }

    /**
     * Determines a [TicketType] based on changed service states,
     * considering a few cases such as loss of any service
     * and recovery, and sends a ticket if it should be reported.
     *
     * @param currentServiceState the newly discovered service state
     * @param lastKnownServiceState the so far last known service state
     * @param lastTsFullServiceLost the last timestamp of a full service loss
     */
    fun onServiceStateChanged(serviceStateChangeTs: Long,
                              subscriptionId: Int,
                              currentServiceState: QosInfo,
                              lastKnownServiceState: QosInfo,
                              lastTsFullServiceLost: Long) {
        // The state ints are passed as (last, current), matching the parameter order of
        // fromServiceStates.
        val ticketType = TicketType.fromServiceStates(lastKnownServiceState.getState(),
                currentServiceState.getState())
        if (shouldReport(ticketType, lastTsFullServiceLost)) {
            sendTicket(buildTicket(ticketType, subscriptionId, serviceStateChangeTs))
        }
    }

    /**
     * Determines if a ticket should be reported or not.
     */
    @VisibleForTesting
    fun shouldReport(ticketType: TicketType, lastTsFullServiceLost: Long): Boolean {
        return when (ticketType) {
            // Recovery is reported only if at least 15 000 ms of elapsed realtime have passed
            // since the last loss; for example, a loss at 100 000 and a recovery at 110 000 give
            // 10 000, so nothing is sent.
            TicketType.FULL_SERVICE -> (TimeSource.elapsedRealtime() - lastTsFullServiceLost) >= TICKET_FULL_SERVICE_LOSS_THRESHOLD
            TicketType.UNKNOWN -> false
            else -> true
        }
    }

    private fun buildTicket(ticketType: TicketType, subscriptionId: Int, initialTs: Long): MessageBuilder {
            // The ticket nests dt, subId and the network environment under the type's tag, such as
            // FSL.
            return MessageBuilder().put(ticketType.tag, MessageBuilder().putTimestamp("dt", initialTs).put("subId", subscriptionId).merge(NetworkEnvironment.getNetworkEnvironment(NetworkEnvironment.Trigger.INIT, TimeSource.now())))
    }

    private fun sendTicket(message: MessageBuilder) {
        // The ticket becomes a monitor header keyed by this plugin's name.
        Monitor.getInstance().addHeader(getName(), message.toString())
    }

    override fun getVersion() = "v{1}"

    override fun getName() = "ServiceStateTickets"

    /**
     * The factory always yields null.
     */
    override fun getFactory(): MonitorPlugin.PluginFactory = MonitorPlugin.PluginFactory { null }

    companion object {
        /**
         * In milliseconds, compared against elapsed realtime.
         */
        private const val TICKET_FULL_SERVICE_LOSS_THRESHOLD = 15000L
    }
}

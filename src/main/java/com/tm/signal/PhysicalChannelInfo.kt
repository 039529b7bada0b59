/*
 * Captures the readings of an Android PhysicalChannelConfig together with a capture time from
 * TimeSource, and writes them into a MessageBuilder as a Reportable. fromConfig is the only
 * construction path that reads a live config. writeTo emits every field, with "ts" as the
 * timestamp key and the bandwidth keys shortened to "Bandw". toString replaces the data class
 * default with a differently named prefix.
 */
package com.tm.signal

import android.annotation.TargetApi
import android.telephony.PhysicalChannelConfig
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.message.Reportable

data class PhysicalChannelInfo(
    val timestamp: Long,
    val cellBandwidthDownlinkKhz: Int,
    val cellBandwidthUplinkKhz: Int,
    val downlinkChannelNumber: Int,
    val uplinkChannelNumber: Int,
    val band: Int,
    val downlinkFrequencyKhz: Int,
    val uplinkFrequencyKhz: Int,
    val physicalCellId: Int,
    val networkType: Int,
    val connectionStatus: Int
) : Reportable {

    companion object Factory {
        /**
         * The annotation only silences lint warnings, so callers must check the SDK level
         * themselves before calling this.
         */
        @TargetApi(31)
        fun fromConfig(config: PhysicalChannelConfig) = PhysicalChannelInfo(
            timestamp = TimeSource.now(),
            cellBandwidthDownlinkKhz = config.cellBandwidthDownlinkKhz,
            cellBandwidthUplinkKhz = config.cellBandwidthUplinkKhz,
            downlinkChannelNumber = config.downlinkChannelNumber,
            uplinkChannelNumber = config.uplinkChannelNumber,
            band = config.band,
            downlinkFrequencyKhz = config.downlinkFrequencyKhz,
            uplinkFrequencyKhz = config.uplinkFrequencyKhz,
            physicalCellId = config.physicalCellId,
            networkType = config.networkType,
            connectionStatus = config.connectionStatus
        )
    }

    override fun writeTo(message: MessageBuilder) {
        // Each put returns the builder, so all eleven values land in the same message in this
        // order. No field is skipped, even when the platform reports it as unavailable.
        message
            .putLong("ts", timestamp)
            .putInt("downlinkCellBandwKhz", cellBandwidthDownlinkKhz)
            .putInt("uplinkCellBandwKhz", cellBandwidthUplinkKhz)
            .putInt("downlinkChannelNumber", downlinkChannelNumber)
            .putInt("uplinkChannelNumber", uplinkChannelNumber)
            .putInt("band", band)
            .putInt("downlinkFrequencyKhz", downlinkFrequencyKhz)
            .putInt("uplinkFrequencyKhz", uplinkFrequencyKhz)
            .putInt("physicalCellId", physicalCellId)
            .putInt("networkType", networkType)
            .putInt("connectionStatus", connectionStatus)
    }

    /**
     * The text uses "ts" for the timestamp, like the message key, while the remaining names match
     * the properties.
     */
    override fun toString(): String =
        "NPPhysicalChannelConfig(ts=$timestamp, cellBandwidthDownlinkKhz=$cellBandwidthDownlinkKhz" +
            ", cellBandwidthUplinkKhz=$cellBandwidthUplinkKhz, downlinkChannelNumber=$downlinkChannelNumber" +
            ", uplinkChannelNumber=$uplinkChannelNumber, band=$band, downlinkFrequencyKhz=$downlinkFrequencyKhz" +
            ", uplinkFrequencyKhz=$uplinkFrequencyKhz, physicalCellId=$physicalCellId, networkType=$networkType" +
            ", connectionStatus=$connectionStatus)"

}

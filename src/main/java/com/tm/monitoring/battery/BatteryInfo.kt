/*
 * Holds one snapshot of battery and power state and turns it into either a readable line or keyed
 * message fields. The primary constructor sets each numeric reading to -1 and each state to its
 * UNKNOWN value by default, so a partial snapshot can still be built. The secondary constructor
 * takes the nine core readings and fills in the rest. toString writes a space-separated
 * label/value line, writeTo writes short keys for reporting, and toLogString nests the whole
 * snapshot under key "bi" in a new MessageBuilder.
 */
package com.tm.monitoring.battery

import android.os.BatteryManager
import com.tm.message.MessageBuilder
import com.tm.message.Reportable
import com.tm.util.time.TimeFormat

data class BatteryInfo
    constructor(
        val timestamp: Long = -1,
        val level: Int = -1,
        val status: Int = BatteryManager.BATTERY_STATUS_UNKNOWN,
        val voltage: Int = -1,
        val temperature: Int = -1,
        private val technology: String = "",
        private val health: Int = BatteryManager.BATTERY_HEALTH_UNKNOWN,
        val plugged: Int = -1,
        val scale: Int = -1,
        val displayState: Int = 0,
        val dozeMode: DozeMode = DozeMode.UNKNOWN,
        val powerSaveMode: PowerSaveMode = PowerSaveMode.UNKNOWN,
        val batteryOptimizationState: OptimizationState = OptimizationState.UNKNOWN,
        val thermalStatus: ThermalStatus = ThermalStatus.UNKNOWN
) : Reportable {
    // Fills in the missing values: technology is empty, health is BATTERY_HEALTH_UNKNOWN, plugged
    // and scale are -1, and thermalStatus keeps its UNKNOWN default. Because this is a data class,
    // two snapshots built this way are equal only if those defaults also match.
    constructor(_time: Long,
            _level: Int,
            _status: Int,
            _volt: Int,
            _temp: Int,
            _dis: Int,
            _dozeMode: DozeMode,
            _psm: PowerSaveMode,
            _batOp: OptimizationState) :
            this(_time,
                    _level,
                    _status,
                    _volt,
                    _temp,
                    "",
                    BatteryManager.BATTERY_HEALTH_UNKNOWN,
                    -1,
                    -1,
                    _dis,
                    _dozeMode,
                    _psm,
                    _batOp
            )

    fun toLogString(): String = MessageBuilder().put("bi", this).toString()

    // Writes the timestamp through TimeFormat and includes technology and health, but leaves scale
    // out. A snapshot built with defaults prints values such as "level: -1" rather than skipping
    // them.
    override fun toString(): String {
        return StringBuilder(256)
                .append("t: ")
                .append(TimeFormat.format(timestamp))
                .append(" ")
                .append("level: ")
                .append(level)
                .append(" ")
                .append("status: ")
                .append(status)
                .append(" ")
                .append("voltage: ")
                .append(voltage)
                .append(" ")
                .append("temperature: ")
                .append(temperature)
                .append(" ")
                .append("technology: ")
                .append(technology)
                .append(" ")
                .append("health: ")
                .append(health)
                .append(" ")
                .append("plugged: ")
                .append(plugged)
                .append(" ")
                .append("displaystate: ")
                .append(displayState)
                .append(" ")
                .append("dozeMode: ")
                .append(dozeMode)
                .append(" ")
                .append("powerSaveMode ")
                .append(powerSaveMode)
                .append(" ")
                .append("batteryOptimization ")
                .append(batteryOptimizationState)
                .append(" ")
                .append("thermalStatus ")
                .append(thermalStatus)
                .append(" ")
                .toString()
    }

    // Writes technology and scale nowhere. Enum fields are written as their integer state or code,
    // not their name, so unknown doze, power-save and optimization states appear as 0 and an
    // unknown thermal status appears as -1.
    override fun writeTo(message: MessageBuilder) {
        message
                .putTimestamp("t", timestamp)
                .put("lv", level)
                .put("st", status)
                .put("vo", voltage)
                .put("tp", temperature)
                .put("he", health)
                .put("pl", plugged)
                .put("dis", displayState)
                .put("doz", dozeMode.state)
                .put("psm", powerSaveMode.state)
                .put("opt", batteryOptimizationState.state)
                .put("thermalstatus", thermalStatus.code)
    }
}

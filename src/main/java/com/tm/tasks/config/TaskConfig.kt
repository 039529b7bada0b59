/*
 * Shared contract for task configurations: timing window, rule, geofence, network type,
 * notification and JSON form. Default methods derive checks such as hasRule from the abstract
 * properties. reset sets status 1 and hands the task to the Monitor scheduler, and it needs
 * setStatus to be implemented. The nested enums map stored strings to types and send unknown input
 * to a fallback.
 */
package com.tm.tasks.config

import com.tm.monitoring.Monitor
import org.json.JSONObject

interface TaskConfig {
    val taskType: TaskType
    fun setStatus(status: Int)
    /**
     * True only when all four geofence values differ from -1.0.
     */
    fun hasGeoFencing() : Boolean { return this.geoFencing.isSet() }
    val messageDelayMinutes: Int
    /**
     * A zero or negative span means no redial window.
     */
    fun hasRedialTimeSpan() : Boolean  { return this.redialTimeSpanSeconds > 0 }
    val rule: RuleElement?
    fun reset() {
        // The status is set before the task is queued, so the scheduler sees status 1 when it adds
        // the task.
        this.setStatus(1)
        Monitor.getInstance().scheduler.addTask(this)
    }
    val startTs: Long
    val endTs: Long
    val redialTimeSpanSeconds: Int
    val networkType: NetworkType
    fun hasActionElement() : Boolean { return this.actionElement != null }
    val geoFencing: GeoFencingElement
    fun hasRule() : Boolean { return this.rule != null }
    val name: String
    val description: String
    fun toJson(): JSONObject?
    val actionElement: ActionElement?
    fun hasMessageDelayOne() : Boolean  { return this.messageDelayMinutes == 1 }
    /**
     * Both bounds must be positive. A startTs of 0 with an endTs of 5000 gives no window.
     */
    fun hasTimeWindow() : Boolean  { return this.endTs > 0L && this.startTs > 0L }

    @Suppress("unused")
    enum class TaskType(val value: String) {
        Unknown(""),
        DeleteTask("delete_tasks"),
        EventTask("event_task"),
        AutoTestTask("autotest_task"),
        ConnectionTestTask("conn_test");

        companion object {
            /**
             * The match is exact and case-sensitive, so "Conn_Test" or an empty string gives
             * Unknown.
             */
            fun fromValue(value: String): TaskType {
                return when (value) {
                    AutoTestTask.value -> AutoTestTask
                    ConnectionTestTask.value -> ConnectionTestTask
                    DeleteTask.value -> DeleteTask
                    EventTask.value -> EventTask
                    else -> Unknown
                }
            }
        }
        /**
         * toString returns the stored value, so fromValue(type.toString()) gives the same type
         * back for every constant.
         */
        override fun toString(): String {
            return value
        }
    }
    enum class NetworkType {
        MOBILE, WIFI, UNKNOWN;
        companion object {
            /**
             * Only lowercase "m" and "w" are recognized. "M" or an empty key gives UNKNOWN.
             */
            fun fromKey(key: String): NetworkType {
                return when (key) {
                    "m" -> MOBILE
                    "w" -> WIFI
                    else -> UNKNOWN
                }
            }
        }
    }
}

package com.tm.tasks.config

import com.tm.tasks.config.TaskConfig.NetworkType
import com.tm.tasks.config.TaskConfig.TaskType
import org.json.JSONObject

/**
 * The common part of every task: what the task payload says about its type, name and id, the
 * network it is for, its time window (start and end timestamps), its transmission interval, and
 * its geofence, rule and action. The rule gives the message delay and the redial time span.
 */
class BaseTaskConfig(
    private val payloadJson: JSONObject? = null,
    override val taskType: TaskType = TaskType.Unknown,
    override val name: String = "",
    val id: String = "",
    override val networkType: NetworkType = NetworkType.UNKNOWN,
    override val startTs: Long = 0L,
    override val endTs: Long = 0L,
    val intervalMs: Int = 0,
    override val geoFencing: GeoFencingElement = GeoFencingElement(),
    override val rule: RuleElement? = null,
    val action: ActionElement? = null,
) : TaskConfig {

    /** 1 while the task is scheduled. */
    var status: Int = 0
        private set

    override fun setStatus(status: Int) {
        this.status = status
    }

    override val messageDelayMinutes: Int get() = rule?.messageTransmissionDelayMinutes ?: 0

    override val redialTimeSpanSeconds: Int get() = rule?.redialCallTimeSpanSeconds ?: 0

    override val description: String get() = "$taskType:$name:$id"

    override val actionElement: ActionElement? get() = action

    /** The payload the task was parsed from. */
    override fun toJson(): JSONObject? = payloadJson
}

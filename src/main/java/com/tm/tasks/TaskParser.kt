/*
 * Turns a decoded JSON payload into task configuration objects. parseTasks walks the tasks array
 * and parseTask picks a parser by the type field; each typed parser reads its own fields and wraps
 * a BaseTaskConfig from parseTaskConfig, which uses parseRule, parseAction and parseLocation for
 * the rule, action and geo fields. Missing fields fall back to org.json defaults (empty string,
 * zero) or to -1 where given, while malformed structure throws JSONException to the caller.
 */
package com.tm.tasks

import androidx.annotation.VisibleForTesting
import com.tm.autotest.AutoTestConfig
import com.tm.location.BoundingArea
import com.tm.tasks.config.ActionElement
import com.tm.tasks.config.AutoTestTaskConfig
import com.tm.tasks.config.BaseTaskConfig
import com.tm.tasks.config.ConnTestTaskConfig
import com.tm.tasks.config.DeleteTaskConfig
import com.tm.tasks.config.GeoFencingElement
import com.tm.tasks.config.NotificationAction
import com.tm.tasks.config.RuleElement
import com.tm.tasks.config.TaskConfig
import com.tm.tasks.config.TaskConfig.NetworkType
import com.tm.tasks.config.TaskConfig.TaskType
import com.tm.tasks.id.RemoteTaskDef
import org.json.JSONObject

class TaskParser {

    @JvmOverloads
    fun parseTask(
        payloadJson: JSONObject,
        remoteTask: RemoteTaskDef = RemoteTaskDef(),
    ): TaskConfig {
        val taskType = getTaskType(payloadJson)
        return when (taskType) {
            TaskType.ConnectionTestTask -> parseConnTestTask(payloadJson)
            TaskType.AutoTestTask -> parseAutoTestTask(payloadJson, remoteTask)
            TaskType.DeleteTask -> parseDeleteTask(payloadJson)
            TaskType.EventTask -> parseTaskConfig(payloadJson)
            TaskType.Unknown -> parseTaskConfig(payloadJson) // fallback for unrecognized task types
        }
    }

    fun parseTasks(
        jsonObj: JSONObject,
        remoteTask: RemoteTaskDef,
    ): List<TaskConfig> {
        val tasks = mutableListOf<TaskConfig>()
        // No tasks key gives an empty list; a tasks value that is not an array, or an element that
        // is not an object, throws.
        if (jsonObj.has("tasks")) {
            val payloadsJsonArray = jsonObj.getJSONArray("tasks")
            for (i in 0 until payloadsJsonArray.length()) {
                val jsonObject = payloadsJsonArray.getJSONObject(i)
                if (jsonObject != null) {
                    val task = parseTask(jsonObject, remoteTask)
                    tasks.add(task)
                }
            }
        }
        return tasks
    }

    @VisibleForTesting
    fun parseAutoTestTask(
        payloadJson: JSONObject,
        remoteTask: RemoteTaskDef,
    ): AutoTestTaskConfig {
        val autoTestConfig =
            if (payloadJson.has("auto_cfg")) {
                val jsonObject = payloadJson.getJSONObject("auto_cfg")

                val taskConfig =
                    AutoTestConfig.Builder(jsonObject)
                        .setConfigId(payloadJson.optLong("id", -1L))
                        .setStartTimestamp(payloadJson.optLong("start_long", -1L))
                        .setDuration(payloadJson.optLong("dur_min", -1L))

                val centerLatitude = payloadJson.optDouble("center_lat", -1.0)
                val centerLongitude = payloadJson.optDouble("center_lon", -1.0)
                val latitudeDelta = payloadJson.optDouble("radius_lat", -1.0)
                val longitudeDelta = payloadJson.optDouble("radius_lon", -1.0)

                // The area reuses the top-level center and radius fields, matching parseLocation's
                // values; resetIfNeeded then turns off download and upload when the config may run
                // without opt-in.
                taskConfig.setBoundingArea(BoundingArea(centerLatitude, centerLongitude, latitudeDelta, longitudeDelta))
                    .setRemoteTask(remoteTask)
                    .build()
                    .also { TestConfigResetter().resetIfNeeded(it) }
            } else {
                null
            }
        // without an auto test configuration the task keeps the default base configuration
        val taskConfig = if (autoTestConfig != null) parseTaskConfig(payloadJson) else BaseTaskConfig()
        // A null autoTestConfig is kept here, and TaskManager.submitAutoTest ignores such tasks.
        return AutoTestTaskConfig(autoTestConfig, taskConfig)
    }

    @VisibleForTesting
    fun parseDeleteTask(payloadJson: JSONObject): DeleteTaskConfig {
        // Absent strings become empty and absent timestamps 0; only state_del has the -1 default.
        val type = payloadJson.optString("type_del")
        val nameOrPath = payloadJson.optString("name_del")
        val id = payloadJson.optString("id_del")
        val startTsToDelete = payloadJson.optLong("start_long_del")
        val endTsToDelete = payloadJson.optLong("end_long_del")
        val states = payloadJson.optInt("state_del", -1)
        val config = parseTaskConfig(payloadJson)
        return DeleteTaskConfig(type, nameOrPath, id, startTsToDelete, endTsToDelete, states, config)
    }

    @VisibleForTesting
    fun parseLocation(jsonObject: JSONObject): GeoFencingElement {
        val centerLatitude = jsonObject.optDouble("center_lat", -1.0)
        val centerLongitude = jsonObject.optDouble("center_lon", -1.0)
        val latitudeDelta = jsonObject.optDouble("radius_lat", -1.0)
        val longitudeDelta = jsonObject.optDouble("radius_lon", -1.0)
        return GeoFencingElement(
            centerLatitude,
            centerLongitude,
            latitudeDelta,
            longitudeDelta,
        )
    }

    @VisibleForTesting
    fun parseNotificationAction(jsonObject: JSONObject): NotificationAction {
        val type = jsonObject.optString("type")
        val notificationTypes = NotificationAction.NotificationTypes.fromName(type)
        val tag = jsonObject.optString("action")
        return NotificationAction(notificationTypes, tag)
    }

    @VisibleForTesting
    fun parseRule(jsonObject: JSONObject): RuleElement {
        // Every numeric field defaults to 0 when absent, so an empty task_rule gives zero for
        // redial_call_timespan_sec and an empty type.
        val type = jsonObject.optString("type")
        val hourOfDayStart = jsonObject.optInt("hour_of_day_start")
        val hourOfDayEnd = jsonObject.optInt("hour_of_day_end")
        val recurrency = jsonObject.optInt("recurrency")
        val interval = jsonObject.optInt("interval_sec")
        val numOfEvents = jsonObject.optInt("num_of_events")
        val redialOnDropMinSec = jsonObject.optInt("redial_call_min_dur_sec")
        val redialOnDropMaxSec = jsonObject.optInt("redial_call_max_dur_sec")
        val redialTimeSpanSec = jsonObject.optInt("redial_call_timespan_sec")
        val timeDelayMin = jsonObject.optInt("time_delay_min")

        // The argument order differs from the read order: timeDelayMin goes before the redial
        // values and type comes last.
        return RuleElement(
            hourOfDayStart,
            hourOfDayEnd,
            recurrency,
            interval,
            numOfEvents,
            timeDelayMin,
            redialOnDropMinSec,
            redialOnDropMaxSec,
            redialTimeSpanSec,
            type,
        )
    }

    @VisibleForTesting
    fun parseTaskConfig(payloadJson: JSONObject): BaseTaskConfig {
        // The type is resolved again here, so the base config carries the same TaskType that
        // parseTask chose.
        val type = getTaskType(payloadJson)
        val name = payloadJson.optString("name")
        val id = payloadJson.optString("id")
        val networkTypeString = payloadJson.optString("rattype")
        val networkType = NetworkType.fromKey(networkTypeString)

        // Minutes to milliseconds in Int arithmetic, e.g. tx_interval_min 5 gives 300000.
        val intervalMs = payloadJson.optInt("tx_interval_min") * MINUTE_IN_MILLIS.toInt()

        val startTimestamp = payloadJson.optLong("start_long")
        // Holds start_long plus dur_min in milliseconds, e.g. start_long 1000 and dur_min 2 give
        // 121000.
        val durationMinutes = payloadJson.optLong("start_long") + payloadJson.optLong("dur_min") * MINUTE_IN_MILLIS
        // A missing task_rule or task_action is parsed from an empty object, so rule and action
        // are never null and carry default values.
        val jsonRule = payloadJson.optJSONObject("task_rule") ?: JSONObject()
        // This RuleElement is passed as rule below.
        val geoFencingElement = parseRule(jsonRule)

        val taskJsonAction = payloadJson.optJSONObject("task_action") ?: JSONObject()
        val action = parseAction(taskJsonAction)
        // Geo fields are read from the top level of the payload, not from a nested object.
        val geo = parseLocation(payloadJson)
        return BaseTaskConfig(
            payloadJson,
            type,
            name,
            id,
            networkType,
            startTimestamp,
            durationMinutes,
            intervalMs,
            geoFencing = geo,
            rule = geoFencingElement,
            action = action,
        )
    }

    @VisibleForTesting
    fun parseAction(jsonObject: JSONObject): ActionElement {
        val type = jsonObject.optString("type")
        val tickerText = jsonObject.optString("notif_ticker_text")
        val title = jsonObject.optString("notif_title")
        val summary = jsonObject.optString("notif_summary")
        val content = jsonObject.optString("content")
        val url = jsonObject.optString("url")

        // Only the value 1 turns the tone on; an absent value or any other number leaves it off.
        val tone = jsonObject.optInt("notif_tone", 0) == 1

        val notificationConfiguration =
            if (jsonObject.has("notif_action")) {
                val notificationJsonAction = jsonObject.getJSONObject("notif_action")
                parseNotificationAction(notificationJsonAction)
            } else {
                null
            }

        return ActionElement(tickerText, title, summary, content, url, tone, notificationConfiguration, type)
    }

    @VisibleForTesting
    fun parseConnTestTask(payloadJson: JSONObject): ConnTestTaskConfig {
        // Long arithmetic here, e.g. conntest_interval_min 10 gives 600000 ms;
        // conntest_location_gps must be exactly 1 to require GPS.
        val connTestIntervalMs = payloadJson.optInt("conntest_interval_min") * MINUTE_IN_MILLIS
        val connTestNeedsGps = payloadJson.optInt("conntest_location_gps") == 1
        val taskConfig = parseTaskConfig(payloadJson)
        return ConnTestTaskConfig(connTestIntervalMs, connTestNeedsGps, taskConfig)
    }

    /**
     * A missing type becomes an empty string before TaskType.fromValue maps it.
     */
    private fun getTaskType(payloadJson: JSONObject): TaskType = TaskType.fromValue(payloadJson.optString("type", ""))

    companion object {
        const val MINUTE_IN_MILLIS = 60000L
    }
}

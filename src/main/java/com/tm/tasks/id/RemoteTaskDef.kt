package com.tm.tasks.id

import org.json.JSONArray
import org.json.JSONObject

/**
 * A task that the server announced in a transmission response: its id (the task file to fetch is
 * "<id>.task"), where it came from, the campaign it belongs to, when it was announced and last
 * processed, and how long it stays valid.
 */
data class RemoteTaskDef(
    val id: Long = -1L,
    val source: Source = Source.UNKNOWN,
    val campaignId: String = "",
    val ts: Long = 0L,
    var tsLastProc: Long = 0L,
    val maxAge: Long = 0L,
) {

    enum class Source(val value: Int) {
        UNKNOWN(-1),
        SERVER(0),
        PUSH(1);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Source = values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    companion object {
        private const val ID = "id"
        private const val SOURCE = "source"
        private const val CAMPAIGN_ID = "campaignId"
        private const val TS = "ts"
        private const val TS_LAST_PROC = "tsLastProc"
        private const val MAX_AGE = "maxAge"
        private const val TASKS = "tasks"

        @JvmStatic
        fun toJson(def: RemoteTaskDef): JSONObject = JSONObject()
            .put(ID, def.id)
            .put(SOURCE, def.source.value)
            .put(CAMPAIGN_ID, def.campaignId)
            .put(TS, def.ts)
            .put(TS_LAST_PROC, def.tsLastProc)
            .put(MAX_AGE, def.maxAge)

        /** Missing fields keep their defaults. */
        @JvmStatic
        fun fromJson(json: JSONObject): RemoteTaskDef = RemoteTaskDef(
            json.optLong(ID, -1L),
            Source.fromValue(json.optInt(SOURCE, Source.SERVER.value)),
            json.optString(CAMPAIGN_ID),
            json.optLong(TS),
            json.optLong(TS_LAST_PROC),
            json.optLong(MAX_AGE),
        )

        /** The task definitions listed under "tasks" in a server response. */
        @JvmStatic
        fun parseTasks(response: JSONObject): List<RemoteTaskDef> {
            val array: JSONArray = response.optJSONArray(TASKS) ?: return emptyList()
            return (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map { fromJson(it) }
        }
    }
}

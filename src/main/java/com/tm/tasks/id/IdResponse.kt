package com.tm.tasks.id

import org.json.JSONObject

/** The config id that a server response names; -1 when it names none. */
class IdResponse private constructor(private val id: Long) {

    fun id(): Long = id

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject): IdResponse = IdResponse(json.optLong("id", -1L))
    }
}

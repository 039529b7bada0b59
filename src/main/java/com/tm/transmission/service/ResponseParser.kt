/*
 * Interprets a server reply. parseJson turns the raw body into a JSONObject, which
 * isSuccessfulResponse, parseId and parseTasks then read for status, length, id and tasks.
 */
package com.tm.transmission.service

import com.tm.tasks.id.IdResponse
import com.tm.tasks.id.RemoteTaskDef
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * Parser functions for the HTTP responses
 */
internal class ResponseParser {

    fun parseJson(serverResponse: String): JSONObject {
        // Empty and malformed bodies both give an empty JSONObject, which then fails the success
        // check because its status reads as -1.
        return try {
            if(serverResponse.isNotEmpty()) {
                JSONObject(serverResponse)
            } else {
                JSONObject()
            }
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    fun isSuccessfulResponse(ioException: String, serverResponse: JSONObject): Boolean {
        return isValidStatusAndLength(
            ioException = ioException,
            statusCode = readStatus(serverResponse),
            receivedLength = readLength(serverResponse)
        )
    }

    /**
     * Successful response is HTTP 200 status code with
     * length field returned and no Io exception
     */
    fun isValidStatusAndLength(
        ioException: String,
        statusCode: Int,
        receivedLength: Int
    ) =
        statusCode == HttpURLConnection.HTTP_OK &&
                ioException.isEmpty() &&
                receivedLength > 0

    /**
     * optInt gives 0 when length is absent, and 0 fails the receivedLength > 0 test.
     */
    private fun readLength(serverResponse: JSONObject) =
        serverResponse.optInt(LENGTH)

    /**
     * The default of -1 keeps a missing status from matching HTTP_OK (200).
     */
    private fun readStatus(serverResponse: JSONObject) =
        serverResponse.optInt(STATUS, -1)

    fun parseId(serverResponse: JSONObject): Long {
        return IdResponse.fromJson(serverResponse).id()
    }

    fun parseTasks(serverResponse: JSONObject): List<RemoteTaskDef> {
       // Without a tasks key, an empty list is returned and RemoteTaskDef is not called.
       return if(serverResponse.has(TASKS)) {
            RemoteTaskDef.parseTasks(serverResponse)
        } else {
           emptyList()
        }
    }

    companion object {
        private const val STATUS = "status"
        private const val LENGTH = "length"
        private const val TASKS = "tasks"
    }

}

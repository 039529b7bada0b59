package com.tm.transmission

import com.tm.monitoring.Monitor
import com.tm.scheduling.TaskScheduler
import com.tm.transmission.service.ResponseParser
import com.tm.util.ByteUtils
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's link to its collection server: uploads reports, fetches config, task and feedback
 * files, and tells the registered listeners (and a report's own listener) how an upload went and
 * what the server's answer asks for (a config id, remote tasks).
 */
object FileStore {

    private const val TIMEOUT_MS = 30000

    private val listeners = CopyOnWriteArrayList<TransmissionListener>()
    private val parser = ResponseParser()

    @JvmStatic
    fun addListener(listener: TransmissionListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: TransmissionListener) {
        listeners.remove(listener)
    }

    /** Joins a base URL and a path with exactly one "/" between them. */
    @JvmStatic
    fun concatUrlParts(base: String, part: String): String = base.trimEnd('/') + "/" + part.trimStart('/')

    /** Opens the file [name] under the server directory [dir]; null when it can't be had. */
    @JvmStatic
    fun read(dir: String, name: String): InputStream? = try {
        val connection = URL(concatUrlParts(dir, name)).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream else {
            connection.errorStream?.close()
            connection.disconnect()
            null
        }
    } catch (e: IOException) {
        Monitor.logException(e)
        null
    }

    /** Posts [query] to [url] and returns the answer's body, or null on failure. */
    @JvmStatic
    fun requestData(url: String, query: String, timeoutMs: Int): ByteArray? =
        post(url, ByteUtils.toBytes(query), timeoutMs)

    /** Asks [url] with [query] as its URL-encoded query parameter "q" and returns the body. */
    @JvmStatic
    fun requestQualityData(url: String, query: String, timeoutMs: Int): ByteArray? = try {
        val connection = URL(url + "?q=" + URLEncoder.encode(query, "UTF-8")).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) ByteUtils.readAll(connection.inputStream) else null
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        Monitor.logException(e)
        null
    }

    /**
     * Uploads the report of [parameter] to the configured collection server on the file queue.
     * Its listener and the registered ones hear of the start and the outcome; a successful answer
     * may name a config id and remote tasks, which are passed on too.
     */
    @JvmStatic
    fun store(parameter: TransmissionParameter) {
        TaskScheduler.fileQueue().execute { upload(parameter) }
    }

    private fun upload(parameter: TransmissionParameter) {
        val targets = ArrayList<TransmissionListener>(listeners)
        parameter.listener?.let { if (!targets.contains(it)) targets.add(it) }
        targets.forEach { it.onStart(TransmissionResult("")) }

        var ioError = ""
        var answer = ""
        try {
            val url = Monitor.getConfiguration()?.collectionUrl ?: ""
            if (url.isEmpty()) throw IOException("no collection url")
            answer = String(post(url, ByteUtils.toBytes(parameter.payload), TIMEOUT_MS, rethrow = true) ?: ByteArray(0))
        } catch (e: IOException) {
            ioError = e.toString()
        }
        val json = parser.parseJson(answer)
        if (parser.isSuccessfulResponse(ioError, json)) {
            val result = TransmissionResult(answer)
            targets.forEach { it.onSuccess(result) }
            val configId = parser.parseId(json)
            if (configId > 0) targets.forEach { it.onDataUsed(configId) }
            val tasks = parser.parseTasks(json)
            if (tasks.isNotEmpty()) targets.forEach { it.onTasksChanged(tasks) }
        } else {
            val result = TransmissionResult(ioError.ifEmpty { answer })
            targets.forEach { it.onFailure(result) }
        }
    }

    private fun post(url: String, body: ByteArray, timeoutMs: Int, rethrow: Boolean = false): ByteArray? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        connection.requestMethod = "POST"
        connection.doOutput = true
        try {
            connection.outputStream.use { it.write(body) }
            if (connection.responseCode == HttpURLConnection.HTTP_OK) ByteUtils.readAll(connection.inputStream) else null
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        if (rethrow) throw e
        Monitor.logException(e)
        null
    }
}

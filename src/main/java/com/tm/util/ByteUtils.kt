package com.tm.util

import com.lanberio.runtime.RuntimeContext
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

/** Byte, stream and download helpers of the SDK. */
object ByteUtils {

    /**
     * Would unscramble the SDK's hidden configuration. This build reads no hidden configuration:
     * it always throws and leaves [bytes] as they are.
     */
    @JvmStatic
    fun scramble(bytes: ByteArray, seed: Long): Nothing =
        throw UnsupportedOperationException("the hidden configuration is not read in this build")

    /** Like [scramble] for a range of [bytes]: always throws, leaves [bytes] as they are. */
    @JvmStatic
    fun scrambleRange(bytes: ByteArray, offset: Int, length: Int, seed: Long): Nothing =
        throw UnsupportedOperationException("the hidden configuration is not read in this build")

    /** The broadcast action [name] of this app: the app's package name, a dot and [name]. */
    @JvmStatic
    fun toAction(name: String): String = RuntimeContext.getContext().packageName + "." + name

    /** Closes [closeable], logging a failure. */
    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            ErrorLog.log("ByteUtils", e)
        }
    }

    /** Closes [closeable] and ignores any failure. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    /** The UTF-8 bytes of [text]. */
    @JvmStatic
    fun toBytes(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)

    /** Reads [input] to its end and closes it; null reads as no bytes. */
    @JvmStatic
    fun readAll(input: InputStream?): ByteArray {
        if (input == null) return ByteArray(0)
        return input.use { it.readBytes() }
    }

    /** The body of a GET of [url], or null when the server does not answer 200. */
    @JvmStatic
    fun download(url: String): ByteArray? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) readAll(connection.inputStream) else null
        } finally {
            connection.disconnect()
        }
    }

    /** Inflates gzip-compressed [bytes]. */
    @JvmStatic
    fun gzipUncompress(bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPInputStream(bytes.inputStream()).use { it.copyTo(out) }
        return out.toByteArray()
    }

    /** The strings of the JSON array under [key], or [fallback] when there is none. */
    @JvmStatic
    fun optStringArray(json: JSONObject, key: String, fallback: Array<String>?): Array<String>? {
        val array = json.optJSONArray(key) ?: return fallback
        return Array(array.length()) { array.optString(it) }
    }
}

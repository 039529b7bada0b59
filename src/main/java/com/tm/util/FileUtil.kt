package com.tm.util

import android.content.Context
import com.tm.monitoring.Monitor
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.IOException

/**
 * The SDK's files in the app's private files directory, and the record format of its metadata
 * file: each record is a key and a value, each written as a length-prefixed UTF-8 string.
 */
object FileUtil {

    /** The whole file, or null when it does not exist or cannot be read. */
    @JvmStatic
    fun readBytes(context: Context, fileName: String): ByteArray? = try {
        context.openFileInput(fileName).use { it.readBytes() }
    } catch (e: IOException) {
        null
    }

    /** Like [readBytes] in the monitor's app context. */
    @JvmStatic
    fun readBytes(fileName: String): ByteArray? = readBytes(Monitor.getAppContext(), fileName)

    /** Writes [bytes] as the file, in [mode] (e.g. Context.MODE_PRIVATE, or MODE_APPEND). */
    @JvmStatic
    fun writeBytes(context: Context, bytes: ByteArray, fileName: String, mode: Int) {
        context.openFileOutput(fileName, mode).use { it.write(bytes) }
    }

    /** Appends [bytes] to the file in the monitor's app context. */
    @JvmStatic
    fun write(bytes: ByteArray, fileName: String) {
        writeBytes(Monitor.getAppContext(), bytes, fileName, Context.MODE_APPEND)
    }

    @JvmStatic
    fun exists(fileName: String): Boolean = File(Monitor.getAppContext().filesDir, fileName).exists()

    @JvmStatic
    fun delete(context: Context, fileName: String): Boolean = context.deleteFile(fileName)

    /** One record of [key] and [value]. */
    @JvmStatic
    fun encode(key: ByteArray, value: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        DataOutputStream(out).use {
            it.writeInt(key.size)
            it.write(key)
            it.writeInt(value.size)
            it.write(value)
        }
        return out.toByteArray()
    }

    /**
     * The records in [bytes] in file order; a later record of a key replaces an earlier one. Null
     * when the bytes end inside a record.
     */
    @JvmStatic
    fun readMap(bytes: ByteArray): Map<String, ByteArrayOutputStream>? {
        val map = LinkedHashMap<String, ByteArrayOutputStream>()
        val input = DataInputStream(bytes.inputStream())
        return try {
            while (input.available() > 0) {
                val key = ByteArray(input.readInt()).also { input.readFully(it) }
                val value = ByteArray(input.readInt()).also { input.readFully(it) }
                map[String(key)] = ByteArrayOutputStream(value.size).apply { write(value) }
            }
            map
        } catch (e: EOFException) {
            null
        }
    }
}

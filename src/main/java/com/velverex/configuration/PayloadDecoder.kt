/*
 * Turns a Base64 payload into a JSONObject. A 4-byte header yields an encoding id and format
 * flags, and the id picks a codec from the map built from the three codec tables. The codec
 * decodes the body, which is then gunzipped if flag bit 0 is set. decodeLegacy permits only the
 * version-three encodings, while decodeAll and decode permit all three codec sets. Exceptions from
 * decoding or parsing are logged and give an empty JSONObject.
 */
package com.velverex.configuration

import android.util.Base64
import com.tm.monitoring.Monitor
import com.tm.util.ByteUtils
import org.json.JSONObject

object PayloadDecoder {

    /**
     * With mapOf, if two tables list the same version, the later codec wins.
     */
    private val codecs = mapOf(
        *VersionOneCodec.codecTable(),
        *VersionTwoCodec.codecTable(),
        *VersionThreeCodec.codecTable()
    )

    class EncodedPayload(
        val formatFlags: Int,
        val encodingId: Int,
        val body: ByteArray
    ) {

        class PayloadHeaderParser() {

            private fun readInt(bytes: ByteArray, offset: Int = 0): Int {

                var i = 0
                var res = 0

                // Packs up to four bytes big-endian; with the 4-byte header, bytes 00 01 00 02
                // give 0x00010002.
                while ((i < 4) && (offset + i < bytes.size)) {
                    res = (res shl 8) or (bytes[i].toInt() and 0xFF)
                    i++
                }

                return res

            }

            fun parse(bytes: ByteArray): EncodedPayload {
                var buffer = ByteArray(0)
                var encodingId = -1
                var formatFlags = 0

                if (bytes.isNotEmpty()) {
                    val decoded = Base64.decode(bytes, Base64.NO_WRAP)
                    val remainingSize = (decoded.size - 4) // size without header
                    val header = ByteArray(4)
                    System.arraycopy(decoded, 0, header, 0, 4)
                    var msg = readInt(header)
                    // A header with its top bit set is negative and leaves encodingId at -1 and
                    // flags at 0.
                    if (msg >= 0) {
                        // The low 16 bits are the encoding id; the high 16 bits become flags only
                        // for ids 1 to 3. Example: 0x00010002 gives id 2 and flags 1, so the body
                        // is treated as compressed.
                        encodingId = msg and 0xFFFF
                        formatFlags = if (1 <= encodingId && encodingId < 4) {
                            (msg and 0xFFFF.inv()) shr 16
                        } else {
                            0
                        }
                    }
                    buffer = ByteArray(remainingSize)
                    // The body is everything after the 4-byte header.
                    System.arraycopy(decoded, 4, buffer, 0, remainingSize)
                }

                return EncodedPayload(formatFlags, encodingId, buffer)
            }

        }

        val isCompressed: Boolean get() = (formatFlags and 1) != 0

        companion object {

            @JvmStatic
            val parser = PayloadHeaderParser()

        }

    }

    @JvmStatic
    fun decodeLegacy(bytes: ByteArray?): JSONObject {

        return parseJson(bytes, VersionThreeCodec.getSupportedVersions())

    }

    @JvmStatic
    fun decodeAll(bytes: ByteArray?): JSONObject {

        return parseJson(bytes, VersionOneCodec.getSupportedVersions() +
                VersionTwoCodec.getSupportedVersions() +
                VersionThreeCodec.getSupportedVersions())

    }

    fun decode(bytes: ByteArray?): JSONObject {

        return parseJson(bytes, VersionOneCodec.getSupportedVersions() +
                VersionTwoCodec.getSupportedVersions() +
                VersionThreeCodec.getSupportedVersions())

    }

    private fun decodeWith(bytes: ByteArray, permittedVersions: List<Int>): ByteArray {
        var dest = ByteArray(0)

        val payload = EncodedPayload.parser.parse(bytes)

        // An empty body or an id outside the permitted list yields an empty array; a permitted id
        // with no codec throws NotImplementedError.
        if (payload.body.isNotEmpty() && (payload.encodingId in permittedVersions)) {
            val codec = codecs[payload.encodingId] ?: throw NotImplementedError()
            dest = codec.decode(payload.body)
            if (payload.isCompressed) {
                dest = ByteUtils.gzipUncompress(dest)
            }
        }

        return dest

    }

    private fun parseJson(bytes: ByteArray?, permittedVersions: List<Int>): JSONObject {
        val json = JSONObject()
        try {
            // Null input skips decoding and returns the empty object without logging.
            bytes?.let {
                val decoded = decodeWith(bytes, permittedVersions)
                // This return leaves parseJson directly. An empty decoded array makes the
                // JSONObject constructor throw, which is logged and yields the empty object.
                return JSONObject(String(decoded))
            }
        } catch (ex: Exception) {
            Monitor.logException(ex)
        }
        return json
    }

}

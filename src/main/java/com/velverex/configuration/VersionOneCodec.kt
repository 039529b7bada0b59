package com.velverex.configuration

import com.tm.util.ByteUtils

/** Scrambling codec (version 0 and 1 payloads). */
object VersionOneCodec : PayloadCodec {
    /**
     * Version-0 and version-1 codec. Scrambles every byte of the payload in place
     * with a fixed seed and returns the same array.
     */
    override fun decode(bytes: ByteArray): ByteArray {
        ByteUtils.scrambleRange(bytes, 0, bytes.size, -8526607216885045059L)
        return bytes
    }

    fun versionEntries(): Array<Pair<Int, PayloadCodec>> = codecTable()

    override fun getSupportedVersions() = listOf(0, 1)
}

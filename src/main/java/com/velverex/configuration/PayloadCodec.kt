/*
 * Declares a decoder for one or more payload encoding versions; codecTable pairs each supported
 * version with this codec so PayloadDecoder can build its version-to-codec map. Example: versions
 * [2, 3] give [(2, codec), (3, codec)].
 */
package com.velverex.configuration

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import javax.crypto.NoSuchPaddingException

interface PayloadCodec {

    fun getSupportedVersions(): List<Int>

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        NoSuchPaddingException::class
    )
    fun decode(bytes: ByteArray): ByteArray

    fun codecTable(): Array<Pair<Int, PayloadCodec>> {
        return getSupportedVersions().map { Pair(it, this) }.toTypedArray()
    }

}

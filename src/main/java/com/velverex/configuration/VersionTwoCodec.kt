package com.velverex.configuration

import android.util.Base64
import com.tm.util.ErrorLog
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/** RSA-wrapped AES-CBC codec (version-2 payloads). */
object VersionTwoCodec : PayloadCodec {
    /**
     * Builds the RSA public key from its Base64 modulus and exponent; null on failure.
     */
    private fun extractPublicKey(): PublicKey? = try {
        val modBinary =
            "7tydV3JxSRlo/yOCiCMi1v48udMGUw/wMQZm8LhlNAfSXv0JbIVHtgMETN+CKoec7oTwbWE5+0WuOn4+4y5qrhNSXbisHr9liBrk5c9cx+pJHYqQe7ECVWhJiCKihEhrWJ1Ick76VaBnG/JOTMNJaSP5OY57bl2r4PXqqaoEnmWvYu+NMr0oE2C/73bPFUiXisaBrOV0KhsprzIK4htPyX2Wz9ZTlZZmxCKmwB055dm0ZMAMbcH+kLgS1egyYVL+7OqcrgfnI48iPVYm8KZPo29d7FsACUqosq2cvDgL26aBjbr79t4y3dAK+daJqOGe6x8YpyN6yIzHSBpZrhMDvw=="
        val exponentBinary = "AQAB"
        val modRaw = Base64.decode(modBinary, Base64.NO_WRAP)
        val expRaw = Base64.decode(exponentBinary, Base64.NO_WRAP)
        val modulus = BigInteger(1, modRaw)
        val exponent = BigInteger(1, expRaw)
        val spec = RSAPublicKeySpec(modulus, exponent)
        KeyFactory.getInstance("RSA").generatePublic(spec)
    } catch (ex: Exception) {
        ErrorLog.log("SdkCore.Config", ex)
        null
    }

    /**
     * Decodes a version-2 payload.
     * The first 256 bytes hold the RSA-wrapped AES key, followed by a 16-byte IV and the
     * AES-CBC ciphertext. Returns an empty array if the payload is too short or AES decryption
     * fails; errors while unwrapping the key are thrown.
     * @param bytes The encrypted payload bytes
     * @return The decrypted bytes, or an empty array
     */
    override fun decode(bytes: ByteArray): ByteArray {
        val rsaBlobLen = 256
        val ivBlobLen = 16

        val rsaBlob = ByteArray(rsaBlobLen).also { bytes.copyInto(it, 0, 0, rsaBlobLen) }
        val unwrapper = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        unwrapper.init(Cipher.UNWRAP_MODE, extractPublicKey())
        val aesKey = unwrapper.unwrap(rsaBlob, "AES", Cipher.SECRET_KEY)

        val ivOffset = rsaBlobLen
        val cipherOffset = ivOffset + ivBlobLen

        return if (bytes.size - rsaBlobLen > ivBlobLen) {
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                val iv = ByteArray(ivBlobLen).also { bytes.copyInto(it, 0, ivOffset, cipherOffset) }
                val params = IvParameterSpec(iv)
                cipher.init(Cipher.DECRYPT_MODE, aesKey, params)
                cipher.doFinal(bytes, cipherOffset, bytes.size - rsaBlobLen - ivBlobLen)
            } catch (ex: Exception) {
                ErrorLog.log("SdkCore.Config", ex)
                ByteArray(0)
            }
        } else ByteArray(0)
    }

    fun versionEntries(): Array<Pair<Int, PayloadCodec>> = codecTable()

    override fun getSupportedVersions() = listOf(2)
}

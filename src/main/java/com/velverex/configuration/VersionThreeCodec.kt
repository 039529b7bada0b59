package com.velverex.configuration

import android.util.Base64
import com.tm.util.ByteUtils
import com.tm.util.ErrorLog
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** RSA-signed AES-CBC codec (version-3 payloads). */
object VersionThreeCodec : PayloadCodec {
    /**
     * Builds the RSA public key (same modulus as version 2) from its Base64 modulus
     * and exponent; null on failure.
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
     * Decodes a version-3 payload. Layout:
     * [signature (256)][scrambled AES key (32)][IV (16)][ciphertext], where the
     * SHA256withRSA signature covers everything after it. The key is unscrambled
     * before use. Returns an empty array if the signature is invalid, there is no
     * ciphertext or AES decryption fails.
     * @param bytes The encrypted payload bytes
     * @return The decrypted bytes, or an empty array
     */
    override fun decode(bytes: ByteArray): ByteArray {
        val sigLen = 256
        val keyLen = 32
        val ivLen = 16

        val cipherLen = bytes.size - sigLen - keyLen - ivLen

        val verifier = Signature.getInstance("SHA256withRSA").apply {
            initVerify(extractPublicKey())
            update(bytes, sigLen, cipherLen + keyLen + ivLen)
        }
        val sigValid = verifier.verify(bytes, 0, sigLen)

        if (sigValid) {
            val encKey = ByteArray(keyLen).also { bytes.copyInto(it, 0, sigLen, sigLen + keyLen) }
            val xorSeed = -8526607216885045059L
            ByteUtils.scrambleRange(encKey, 0, keyLen, xorSeed)
            val aesKey = SecretKeySpec(encKey, "AES")

            if (cipherLen > 0) {
                try {
                    val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                    val ivOffset = sigLen + keyLen
                    val iv = ByteArray(ivLen).also { bytes.copyInto(it, 0, ivOffset, ivOffset + ivLen) }
                    val params = IvParameterSpec(iv)
                    cipher.init(Cipher.DECRYPT_MODE, aesKey, params)
                    return cipher.doFinal(bytes, ivOffset + ivLen, cipherLen)
                } catch (ex: Exception) {
                    ErrorLog.log("SdkCore.Config", ex)
                }
            }
        }
        return ByteArray(0)
    }

    fun versionEntries(): Array<Pair<Int, PayloadCodec>> = codecTable()

    override fun getSupportedVersions() = listOf(3)
}

package com.evnorix.vodafone.common.utils

import java.security.MessageDigest

object CryptoUtils {

    /** The MD5 digest of the UTF-8 bytes of [value], as 32 lower-case hex digits. */
    fun md5(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}

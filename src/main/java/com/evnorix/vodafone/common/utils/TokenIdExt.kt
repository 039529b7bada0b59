/*
 * Passes the token value plus "1" or "0" for flag to CryptoUtils.md5.
 */
package com.evnorix.vodafone.common.utils

import com.evnorix.vodafone.data.remote.TokenId

fun TokenId.getBooleanHash(flag: Boolean) =
    CryptoUtils.md5(value + if (flag) "1" else "0")

/*
 * Checks user-entered email, Czech phone and SIM numbers against fixed patterns; null or empty
 * input yields false.
 */
package com.evnorix.vodafone.common.utils

import android.util.Patterns

object ValidationUtils {

    fun isEmailValid(email: String): Boolean {
        return if (email.isEmpty()) false else {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }

    fun isPhoneNumberValid(
        msisdn: String?,
        isPrefixMandatory: Boolean
    ): Boolean {
        val regex =
            if (isPrefixMandatory) REGEXP_MSISDN_WITH_PREFIX.toRegex()
            else REGEXP_MSISDN.toRegex()


        // Spaces are removed first, so "420 777 123 456" matches both patterns, while "777123456"
        // passes only when the prefix is optional.
        return msisdn?.replace(" ", "")?.matches(regex) ?: false
    }

    fun isSimValid(sim: String?): Boolean {
        return sim?.matches(REGEXP_SIM.toRegex()) ?: false
    }

    const val REGEXP_MSISDN = "^(420)?[2-9]\\d{8}$"
    const val REGEXP_MSISDN_WITH_PREFIX = "^420[2-9]\\d{8}$"
    const val REGEXP_SIM = "^894203[0-9]{13}$"
}

/*
 * Gathers stateless string helpers: case changes on the first character, null-aware comparison,
 * hex output, phone number normalization, and spannables that enlarge, bold and color a leading
 * amount.
 */
package com.evnorix.vodafone.common.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.evnorix.vodafone.R
import java.util.Locale

object StringUtils {
    const val REGEXP_WEB_URL = "^(http|https)://.*"

    fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) return ""

        val c = s[0]
        // Only the first character changes; null or empty input gives an empty string, never null.
        return if (Character.isUpperCase(c)) s else Character.toUpperCase(c) + s.substring(1)
    }

    @JvmStatic
    fun containsAll(string: String, vararg parts: String): Boolean {
        for (part in parts) {
            if (!string.contains(part)) return false
        }

        return true
    }

    /**
     * Keeps the last length characters, e.g. ("abcdef", 3) gives "def"; strings no longer than
     * length are returned whole.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun cropStringFromEnd(string: String, length: Int): String {
        // characters are removed via substring
        return if (string.isEmpty() || string.length <= length) string
        else string.substring(string.length - length)
    }

    fun enumToStringLowercase(enumValue: Enum<*>?) = enumValue?.name?.lowercase(Locale.getDefault())

    fun equals(str1: String?, str2: String?) = when {
        str1 == null -> str2 == null
        else -> str1 == str2
    }

    fun hex(data: ByteArray): String {
        val builder = StringBuilder()
        for (b in data) {
            // Each byte becomes two uppercase hex digits, negative bytes included, so -1 gives
            // "FF" and an empty array gives "".
            builder.append(String.format("%02X", b))
        }

        return builder.toString()
    }

    /**
     * True only for the exact empty string; whitespace counts as content.
     */
    fun isEmpty(string: String) = "" == string

    fun isWebUrl(string: String): Boolean = REGEXP_WEB_URL.toRegex().containsMatchIn(string)

    fun parseMsisdn(phoneNumber: String?): String {
        if (phoneNumber == null) return ""

        // Example: "420 123 456 789" loses its spaces, then the leading 420, leaving "123456789";
        // longer remainders keep only their last 9 characters.
        var normalized = phoneNumber.replace(" ", "")

        if (normalized.startsWith("420")) {
            normalized = "420".toRegex().replaceFirst(normalized, "")
        }

        if (normalized.length > 9) {
            normalized = normalized.substring(normalized.length - 9)
        }

        return normalized
    }

    fun spanForAmount(s: String, lengthFromLeft: Int, bigger: Boolean): Spannable {
        val p = SpannableString(s)
        // lengthFromLeft must lie within 0..s.length, or setSpan throws; the prefix is scaled 1.6x
        // or 1.25x and set bold.
        p.setSpan(RelativeSizeSpan(if (bigger) {
            1.6f
        } else {
            1.25f
        }), 0, lengthFromLeft, 0) // set size
        p.setSpan(StyleSpan(Typeface.BOLD), 0, lengthFromLeft, 0)
        return p
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun spanForAmountAllBlue(context : Context, s: String, lengthFromLeft: Int, bigger: Boolean): Spannable {
        val p = spanForAmount(s, lengthFromLeft, bigger)
        // Colors the whole string, whereas spanForAmountBlue colors only the enlarged prefix.
        p.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.vodafone_blue)),0, s.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return p
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun spanForAmountBlue(context : Context, s: String, lengthFromLeft: Int, bigger: Boolean): Spannable {
        val p = spanForAmount(s, lengthFromLeft, bigger)
        p.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.vodafone_blue)),0, lengthFromLeft,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return p
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun uncapitalize(string: String?): String {
        if (string.isNullOrEmpty()) return ""

        val c = string[0]
        return if (Character.isLowerCase(c)) string else Character.toLowerCase(c) + string.substring(1)
    }
}
